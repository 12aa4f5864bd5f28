/*
 * Success holds a possibly null body; Error holds an optional error and a code defaulting to 0.
 */
package network

import com.selsazo.ipa.util.network.model.ResponseError

sealed class BaseResponse {
    data class Success(val data: Any?) : BaseResponse() {
        val value get() = data
    }
    data class Error(val error: ResponseError?, val code: Int = 0) : BaseResponse()
}
