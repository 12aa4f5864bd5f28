/*
 * Holds the fields posted to the server to create a session. Gson writes each field under the key
 * in its @SerializedName rather than under the Kotlin property name. The same class covers several
 * grant types, because every field except clientSecret and clientId is optional and defaults to
 * null. With Gson's default settings, null fields are left out of the JSON, so only the fields set
 * for a given grant are sent.
 */
package auth

import com.google.gson.annotations.SerializedName

/**
 * A basic data object class holding the fields that are posted to the server in order to create a session.
 */
data class LoginPostModel(@SerializedName("client_secret")  private val clientSecret  : String = "YOUR_CLIENT_SECRET",
                          @SerializedName("client_id")      private val clientId      : Int    = 3,
                          @SerializedName("grant_type")     private val grantType     : String? = null,
                          @SerializedName("username")       private val username      : String? = null,
                          @SerializedName("password")       private val password      : String? = null,
                          @SerializedName("refresh_token")  private val refreshToken  : String? = null,
                          @SerializedName("access_token")   private val accessToken   : String? = null,
                          @SerializedName("provider")       private val provider      : String? = null)
{

    /**
     * Prints the fields under their JSON key names rather than their property names, so the output
     * matches the keys Gson posts.
     */
    override fun toString(): String {
        return "LoginPostModel(client_secret=$clientSecret, client_id=$clientId, grant_type=$grantType, username=$username, password=$password, refresh_token=$refreshToken, access_token=$accessToken, provider=$provider)"
    }


}
