/*
 * The id of a newly created posture analysis; it is zero when absent.
 */
package app.health.model

import com.google.gson.annotations.SerializedName

data class CreateHealthAnalysisModel(@SerializedName("id") val id: Int = 0)
