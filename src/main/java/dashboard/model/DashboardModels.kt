package dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * The GET dashboard payload: one chart point per analysis.
 */
data class DashboardData(@SerializedName("items") val items: List<AnalysisPoint> = emptyList())

/**
 * One point of the previous-analysis chart. value is a percentage (0..100) and timestamp the day as
 * "yyyy-MM-dd".
 */
data class AnalysisPoint(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: Float = 0f,
    @SerializedName("timestamp") val timestamp: String? = null
)

/**
 * A point's position in the chart view, kept for hit-testing taps.
 */
data class DotModel(val x: Float, val y: Float, val point: AnalysisPoint)

/**
 * The POST user/add-to-group body.
 */
data class AddToGroupRequest(@SerializedName("pin") val pin: String)
