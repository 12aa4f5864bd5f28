/*
 * Pairs a body part with illustration fields that are marked transient, so serialization skips
 * them.
 */
package posture.model

import androidx.annotation.DrawableRes

/** An injury of one body part; the illustration fields are filled on the device. */
data class InjuryItem(val bodyPart: String? = null) {
    @Transient @DrawableRes var illustrationDrawable: Int = 0
    @Transient var illustrationLabel: String = ""
}
