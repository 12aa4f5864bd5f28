/*
 * Holds the OAuth token response, which Gson maps from snake_case keys. Two helpers report whether
 * an access token exists and whether the stored expiry is still ahead.
 */
package oauth

import com.google.gson.annotations.SerializedName

data class OauthResponseModel(
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    /** Epoch ms at which the access token expires; set when the response is stored. */
    @SerializedName("expires_at") var expiresAt: Long? = null
)

fun OauthResponseModel.hasSession(): Boolean = !accessToken.isNullOrEmpty()

/**
 * A missing expiresAt counts as 0, so such a token always reads as expired.
 */
fun OauthResponseModel.isTokenValid(): Boolean = (expiresAt ?: 0L) > System.currentTimeMillis()
