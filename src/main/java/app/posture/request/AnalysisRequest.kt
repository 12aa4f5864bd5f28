package app.posture.request

import com.google.gson.annotations.SerializedName

/** Request body that creates an analysis; the caller puts the uploaded image's id in categoryId. */
data class AnalysisRequest(
    @SerializedName("imageId") val categoryId: Int? = null,
    @SerializedName("userId") val analysisName: String? = null
)
