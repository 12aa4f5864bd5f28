/*
 * Rebuilds each request with a JSON Accept header. It adds a Bearer Authorization header only when
 * a token is stored, and it reads the token again for every request.
 */
package app.di.interceptor

import app.store.AppContainer
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored access token with every call of the main client. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppContainer.getOauthResponse().accessToken
        val request = chain.request().newBuilder().header("Accept", "application/json")
        if (token != null) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }
}
