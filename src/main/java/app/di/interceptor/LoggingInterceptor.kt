/*
 * Passes each request through unchanged and logs its method, URL and status code at debug level. A
 * call that throws inside proceed is not logged.
 */
package app.di.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/** Logs each request and its status through Timber. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Timber.d("%s %s -> %d", request.method, request.url, response.code)
        return response
    }
}
