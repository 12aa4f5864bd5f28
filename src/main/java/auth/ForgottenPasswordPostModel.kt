/*
 * Carries the email for a forgotten-password request, with type defaulting to "web".
 */
package auth

import com.google.gson.annotations.SerializedName

data class ForgottenPasswordPostModel(@SerializedName("email") private val email: String,
                                      @SerializedName("type")  private val type: String = "web")
