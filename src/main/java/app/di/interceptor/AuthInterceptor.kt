/*
 * Sets the Accept header to JSON on every outgoing request, replacing any earlier value, and adds
 * nothing else.
 */
package app.di.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** The auth client's calls (token, translations, account) carry no session, only the JSON header. */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
