package app.health.model

import com.google.gson.annotations.SerializedName

/** One row of the posture score list. */
data class PostureScoreResponseModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("category") val category: String? = null,
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("numeration") val numeration: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("healthScore") val healthScore: String = "",
    @SerializedName("previousHealthScoreDiff") val previousHealthScoreDiff: String = "0"
)
