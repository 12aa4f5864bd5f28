/*
 * Holds the name, surname, email and password that Gson serializes under these JSON keys to create
 * an account.
 */
package auth

import com.google.gson.annotations.SerializedName

data class CreateAccountPostModel(
    @SerializedName("name")     private val firstName: String,
    @SerializedName("surname")  private val lastName : String,
    @SerializedName("email")    private val email   : String,
    @SerializedName("password") private val password: String
)
