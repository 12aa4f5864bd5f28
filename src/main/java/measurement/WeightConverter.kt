/*
 * Converts between the profile's weight, kept as a string of grams, and whole kilograms or pounds
 * for the picker. Reads parse the string and divide by the unit's grams. Writes multiply and round
 * back to whole grams.
 */
package measurement

import app.profile.model.UserProfileModel
import app.profile.model.resolveMeasureUnit
import app.store.AppContainer
import units.UnitSystem
import kotlin.math.roundToInt

/**
 * The profile's weight (stored in grams as text, as ProfileViewModel.setWeight's weightInGram says)
 * as the picker and rows show it: whole kilograms (metric) or pounds (imperial, 1 lb = 453.59237 g).
 * Setting a value writes it straight into the wrapped profile, rounded to the gram.
 */
class WeightConverter(val userProfile: UserProfileModel) {
    /**
     * Fixed at construction from the profile; a null or non-metric unit is treated as pounds.
     */
    var unitSystem: UnitSystem? = userProfile.resolveMeasureUnit()
    val unit get() = unitSystem

    /**
     * Every conversion goes through this divisor: 70000 g / 453.59237 is 154.32, which rounds to
     * 154 lbs.
     */
    private val gramsPerUnit get() = if (unit == UnitSystem.METRIC) GRAMS_PER_KG else GRAMS_PER_LB

    /** Kilograms or pounds; the picker starts at 70 kg (154 lbs) while the profile has no weight. */
    var value: Int?
        get() = ((userProfile.weight?.toDouble() ?: DEFAULT_GRAMS) / gramsPerUnit).roundToInt()
        set(v) {
            // 154 lbs is 69852.22 g, stored as the text 69852.
            if (v != null) userProfile.weight = (v * gramsPerUnit).roundToInt().toString()
        }

    /**
     * Picker bounds are 30 to 250 kg or 66 to 550 lbs.
     */
    val min: Int? get() = if (unit == UnitSystem.METRIC) 30 else 66
    val max: Int? get() = if (unit == UnitSystem.METRIC) 250 else 550

    /**
     * Gives empty text, not null, while no weight is stored.
     */
    fun weightValue() = userProfile.weight.orEmpty()

    /** Blank while the profile has no weight. */
    fun getValueText() = if (userProfile.weight == null) "" else value.toString()

    fun formattedWeight(): String {
        val strings = AppContainer.strings()
        return "$value ${if (unit == UnitSystem.METRIC) strings.kilogramShort else strings.poundShort}"
    }

    private companion object {
        const val GRAMS_PER_KG = 1000.0
        const val GRAMS_PER_LB = 453.59237
        const val DEFAULT_GRAMS = 70000.0
    }
}
