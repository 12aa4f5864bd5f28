package com.selsazo.ipa.painAssessment.model.response

import com.google.gson.annotations.SerializedName

/**
 * The POST assessment/pain answer: the id of the stored assessment.
 */
data class PainIdModel(@SerializedName("id") val id: Int? = null)
