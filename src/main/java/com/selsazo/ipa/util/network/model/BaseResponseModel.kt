/*
 * The envelope whose data field carries each endpoint's payload, or null when absent.
 */
package com.selsazo.ipa.util.network.model

import com.google.gson.annotations.SerializedName

data class BaseResponseModel<T>(@SerializedName("data") val data: T? = null)
