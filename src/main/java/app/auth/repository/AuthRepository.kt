/*
 * Gives the sign-in view models one suspend method per AuthApi endpoint. Each method wraps its
 * call in the inherited networkCall, so all four share the same response handling. The repository
 * keeps no state of its own.
 */
package app.auth.repository

import app.auth.api.AuthApi
import auth.CreateAccountPostModel
import auth.ForgottenPasswordPostModel
import auth.LoginPostModel
import network.BaseResponseParser

class AuthRepository(private val api: AuthApi) : BaseResponseParser() {

    suspend fun getTranslateData() = networkCall { api.getTranslateData() }

    suspend fun userLogin(postModel: LoginPostModel) = networkCall { api.userLogin(postModel) }

    suspend fun createAccount(postModel: CreateAccountPostModel) = networkCall { api.createAccount(postModel) }

    suspend fun forgottenPassword(postModel: ForgottenPasswordPostModel) =
        networkCall { api.forgottenPassword(postModel) }
}
