/*
 * A fixed-height, centered button whose background and text style follow a three-value state,
 * starting inactive. setState stores the new state and reapplies the style straight away.
 */
package com.selsazo.ipa.profile.ui.custom.smallButton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import helpers.getContextDrawable
import com.selsazo.ipa.R
import state.ProfileButtonState

class CustomProfileButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var state: ProfileButtonState = ProfileButtonState.INACTIVE

    /**
     * init runs after the state field is initialized, so the first style matches the INACTIVE
     * default.
     */
    init {
        // Set basic appearance
        gravity = Gravity.CENTER
        height = resources.getDimensionPixelSize(R.dimen.custom_profile_button_height)

        // Apply initial style
        applyStateStyle()
    }

    /**
     * Inactive and accent share the inactive background and differ only in text style; active
     * changes both the background and the text style.
     */
    private fun applyStateStyle() {
        when(state) {
            ProfileButtonState.INACTIVE -> {
                background = context.getContextDrawable(R.drawable.custom_profile_btn_inactive_background)
                setTextAppearance(R.style.Paragraph)
            }
            ProfileButtonState.ACCENT -> {
                background = context.getContextDrawable(R.drawable.custom_profile_btn_inactive_background)
                setTextAppearance(R.style.ParagraphWhite)
            }
            ProfileButtonState.ACTIVE -> {
                background = context.getContextDrawable(R.drawable.custom_profile_btn_active_background)
                setTextAppearance(R.style.H7)
            }
        }
    }

    /**
     * The style is reapplied even when the state is unchanged.
     */
    fun setState(stateProfile: ProfileButtonState) {
        state = stateProfile
        applyStateStyle()
    }
}
