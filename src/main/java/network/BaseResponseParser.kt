package network

import app.store.AppContainer
import connectivity.NetworkClient
import com.selsazo.ipa.util.network.model.ResponseError
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import timber.log.Timber

open class BaseResponseParser : KoinComponent {

    private val client: NetworkClient by inject()
    private val gson: Gson by inject()

    /**
     * Wraps a call so that every failure comes back as BaseResponse.Error rather than as an
     * exception; only the caller's cancellation is passed on.
     */
    suspend fun <T> networkCall(call: suspend () -> Response<T>): BaseResponse {
        if (!client.isConnected()) {
            // 9999 marks a request that was not sent because there is no connection
            val error = ResponseError(AppContainer.instance.noConnectionMessage)
            return BaseResponse.Error(error, 9999)
        }
        return try {
            val response = call()
            Timber.d("Response: %s", response.toString())
            // Only 2xx counts as success, and its body may still be null, hence T?.
            if (response.code() in 200..299) {
                BaseResponse.Success(response.body())
            } else {
                val errorBody = response.errorBody()?.string()
                Timber.d("Response -> Error: %s", errorBody.toString())
                BaseResponse.Error(
                    error = gson.fromJson(
                        errorBody,
                        ResponseError::class.java
                    ),
                    code = response.code()
                )
            }
        } catch (e: CancellationException) {
            // A cancelled caller stops here rather than going on with an Error.
            throw e
        } catch (e: Exception) {
            // A thrown exception has no HTTP status, so code stays at its default of 0. Its message
            // may be null, which ResponseError takes.
            BaseResponse.Error(ResponseError(e.localizedMessage))
        }
    }
}
