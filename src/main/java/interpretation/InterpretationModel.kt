/*
 * Carries a title, a description and an optional drawable resource id for an interpretation entry.
 */
package interpretation

import androidx.annotation.DrawableRes

data class InterpretationModel(val title: String,
                               val description: String,
                               @DrawableRes val iconRes: Int?) {

    /**
     * Prints "Description" with a capital D, unlike the property name.
     */
    override fun toString(): String {
        return "InterpretationModel(title=$title, Description=$description, iconRes=$iconRes)"
    }

}
