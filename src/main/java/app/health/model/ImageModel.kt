/*
 * An uploaded posture image's server id and address; either may be missing.
 */
package app.health.model

import com.google.gson.annotations.SerializedName

data class ImageModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("url") val url: String? = null
)
