package com.selsazo.ipa.painAssessment.model.response

import com.google.gson.annotations.SerializedName
import pain.PainModel

/**
 * The user's pain assessment: GET assessment/pain answers it, POST assessment/pain sends it (with
 * no id).
 */
data class PainAssessmentModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("bodyParts") var bodyParts: PainModel? = null
) {
    /**
     * The dialogs' name for bodyParts.
     */
    fun painData() = bodyParts
}
