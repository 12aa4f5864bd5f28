/*
 * A posture analysis category as the server lists it: an id and a name.
 */
package com.selsazo.ipa.posture.model.response.results

import com.google.gson.annotations.SerializedName

data class AnalysisCategoryModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
