/*
 * The body of a failed call: a general message plus lists of messages for username, password and
 * pin. Each list is null when the server names no error for that field.
 */
package com.selsazo.ipa.util.network.model

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("errors") val errors: FieldErrors? = null
)

data class FieldErrors(
    @SerializedName("username") val username: List<String>? = null,
    @SerializedName("password") val password: List<String>? = null,
    @SerializedName("pin") val pin: List<String>? = null
)
