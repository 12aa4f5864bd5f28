/*
 * Converts between the profile's height in centimetres and the numbers the height pickers show.
 * Every getter recomputes from userProfile.heightValue and unit, so profile changes show up
 * immediately. A null unit is handled as imperial throughout.
 */
package measurement

import app.profile.model.UserProfileModel
import app.profile.model.resolveMeasureUnit
import app.store.AppContainer
import units.UnitSystem
import kotlin.math.roundToInt

/**
 * The profile's height (stored in centimetres through UserProfileModel.heightValue) as the pickers
 * and rows show it: whole centimetres (metric), or feet and inches (imperial, 1 in = 2.54 cm).
 * Setting a value writes it straight into the wrapped profile.
 */
class HeightConverter(val userProfile: UserProfileModel) {
    /**
     * Read once from the profile at construction; after that it changes only by assignment.
     */
    var unitSystem: UnitSystem? = userProfile.resolveMeasureUnit()
    val unit get() = unitSystem

    // The picker starts at 170 cm (5 ft 7 in) while the profile has no height
    private val centimetres get() = userProfile.heightValue ?: DEFAULT_CM
    /**
     * Rounded to whole inches before splitting: 170 cm is 66.93 in, which rounds to 67, giving 5
     * ft 7 in.
     */
    private val totalInches get() = (centimetres / CM_PER_INCH).roundToInt()

    /** Centimetres (metric) or feet (imperial): the main picker's value. */
    var value: Int?
        get() = if (unit == UnitSystem.METRIC) centimetres.roundToInt() else totalInches / 12
        set(v) {
            // A null pick leaves the profile untouched.
            if (v == null) return
            // In imperial the new feet keep the current leftover inches: from 5 ft 7 in, setting 6
            // stores 79 in, which is 200.66 cm.
            if (unit == UnitSystem.METRIC) userProfile.heightValue = v.toDouble() else setFeetAndInches(v, inches ?: 0)
        }

    /** The inches past the whole feet (0..11). */
    val inches: Int? get() = totalInches % 12

    /**
     * Picker bounds are 100 to 250 cm or 3 to 8 ft; any non-metric unit, null included, gets the
     * feet bounds.
     */
    val min: Int? get() = if (unit == UnitSystem.METRIC) 100 else 3
    val max: Int? get() = if (unit == UnitSystem.METRIC) 250 else 8

    fun setFeetAndInches(feet: Int, inches: Int) {
        // Stored unrounded: 5 ft 7 in gives 67 × 2.54 = 170.18 cm.
        userProfile.heightValue = (feet * 12 + inches) * CM_PER_INCH
    }

    fun heightValue() = userProfile.heightValue

    /** Feet (imperial) or centimetres (metric); blank while the profile has no height. */
    fun getFeetText() = if (userProfile.height == null) "" else value.toString()

    fun getInchText() = if (userProfile.height == null || unit == UnitSystem.METRIC) "" else inches.toString()

    fun formattedHeight(): String {
        val strings = AppContainer.strings()
        // With no height stored, this still prints the 170 cm default.
        return if (unit == UnitSystem.METRIC) "$value ${strings.centimeterShort}"
        else "$value ${strings.feetShort} $inches ${strings.inchShort}"
    }

    private companion object {
        const val CM_PER_INCH = 2.54
        const val DEFAULT_CM = 170.0
    }
}
