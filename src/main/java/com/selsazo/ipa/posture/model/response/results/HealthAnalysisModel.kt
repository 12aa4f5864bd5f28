package com.selsazo.ipa.posture.model.response.results

import app.health.model.ImageModel
import com.google.gson.annotations.SerializedName

/** One posture analysis as the results screen shows it; previousId and nextId chain the user's analyses. */
data class HealthAnalysisModel(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("image") val image: ImageModel? = null,
    @SerializedName("previousId") val previousId: Int? = null,
    @SerializedName("nextId") val nextId: Int? = null,
    @SerializedName("currentScores") val currentScores: ScoresModel? = null,
    @SerializedName("previousScores") val previousScores: ScoresModel? = null,
    @SerializedName("category") var category: AnalysisCategoryModel? = null,
    @SerializedName("categoryName") var categoryName: String? = null,
    @SerializedName("categories") var categories: List<AnalysisCategoryModel>? = null
)

/** Scores from 0 to 100, per body part and side. */
data class ScoresModel(
    @SerializedName("totalScore") val totalScore: Int? = null,
    @SerializedName("rightHead") val rightHead: Int? = null,
    @SerializedName("leftHead") val leftHead: Int? = null,
    @SerializedName("rightNeck") val rightNeck: Int? = null,
    @SerializedName("leftNeck") val leftNeck: Int? = null,
    @SerializedName("rightShoulder") val rightShoulder: Int? = null,
    @SerializedName("leftShoulder") val leftShoulder: Int? = null,
    @SerializedName("rightPelvis") val rightPelvis: Int? = null,
    @SerializedName("leftPelvis") val leftPelvis: Int? = null,
    @SerializedName("rightHip") val rightHip: Int? = null,
    @SerializedName("leftHip") val leftHip: Int? = null,
    @SerializedName("rightKnee") val rightKnee: Int? = null,
    @SerializedName("leftKnee") val leftKnee: Int? = null,
    @SerializedName("rightAnkle") val rightAnkle: Int? = null,
    @SerializedName("leftAnkle") val leftAnkle: Int? = null
)
