package network

import com.selsazo.ipa.util.network.model.ResponseError

sealed class BaseResponse<out T> {
    data class Success<out T>(val data: T) : BaseResponse<T>()
    /**
     * Because Error is BaseResponse<Nothing>, covariance lets it stand in for any BaseResponse<T>.
     */
    data class Error(val error: ResponseError?, val code: Int = 0) : BaseResponse<Nothing>()
}
