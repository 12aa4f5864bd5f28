package app.posture.request

import com.google.gson.annotations.SerializedName

/** Request body that creates an analysis from an uploaded image and the user's id. */
data class AnalysisRequest(
    @SerializedName("imageId") val imageId: Int? = null,
    @SerializedName("userId") val userId: String? = null
)
