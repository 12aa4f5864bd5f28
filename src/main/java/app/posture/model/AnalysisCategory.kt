package app.posture.model

import com.google.gson.annotations.SerializedName

/** Request body of a new analysis category. */
data class AnalysisCategory(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("categoryName") val categoryName: String? = null
)
