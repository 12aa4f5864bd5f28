/*
 * Retrofit endpoints used before a session exists: the translations, exchanging credentials for an
 * OAuth token, registering, and asking for a password reset. The last two declare Any, so their
 * answer bodies have no typed model.
 */
package app.auth.api

import app.strings.LocalizedStrings
import auth.CreateAccountPostModel
import auth.ForgottenPasswordPostModel
import auth.LoginPostModel
import oauth.OauthResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @GET("translations")
    suspend fun getTranslateData(): Response<LocalizedStrings>

    @POST("oauth/token")
    suspend fun userLogin(@Body postModel: LoginPostModel): Response<OauthResponseModel>

    @POST("register")
    suspend fun createAccount(@Body postModel: CreateAccountPostModel): Response<Any>

    @POST("password/forgot")
    suspend fun forgottenPassword(@Body postModel: ForgottenPasswordPostModel): Response<Any>
}
