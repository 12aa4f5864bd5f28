/*
 * Holds one region's pain as two integers, intensity and frequency, both null by default.
 */
package pain

import com.google.gson.annotations.SerializedName

data class PainValueModel(
    @SerializedName("intensity")  var intensity: Int? = null,
    @SerializedName("frequency")  var frequency: Int? = null
)
