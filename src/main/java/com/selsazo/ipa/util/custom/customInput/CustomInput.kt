/*
 * Wraps an inflated layout with a label, an edit text, info and error texts, and a clickable view
 * used as a password toggle. Three drawable ids hold the active, inactive and error backgrounds.
 * applyEnvironment chooses which set to use and installs a focus listener that swaps between
 * active and inactive. setError shows the error background and text in place of the info text.
 * Clearing the error restores the inactive background, and restores the info text if setInfo was
 * called. The password toggle flips a flag on each click and rewrites the input type, font and eye
 * icon.
 */
package com.selsazo.ipa.util.custom.customInput

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.ui.binding.CustomInputBinding
import helpers.InputType
import helpers.getContextDrawable
import helpers.hide
import helpers.setInputType
import helpers.setVisibleIf
import helpers.show
import input.InputEnvironment
import com.selsazo.ipa.R
import android.text.InputType as TextInputType

class CustomInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    val binding: CustomInputBinding

    /**
     * Set by setInfo and never reset, so every later cleared error shows the info text again.
     */
    private var hasInfo = false
    private var passwordVisible = false

    @DrawableRes
    private var activeBackground: Int = 0

    @DrawableRes
    private var inactiveBackground: Int = 0

    @DrawableRes
    private var errorBackground: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomInputBinding.inflate(inflater, this, true)
        // Starts true so the first toggle in setupPasswordToggle flips it to false and the field
        // opens masked. Trace: toggle(true) sets the flag to false, uses
        // TYPE_TEXT_VARIATION_PASSWORD and shows ic_eyeball_off. The next click calls
        // toggle(false), which sets the flag to true, uses VISIBLE_PASSWORD and shows
        // ic_eyeball_on.
        passwordVisible = true
        activeBackground = R.drawable.custom_input_auth_active_background
        inactiveBackground = R.drawable.custom_input_auth_inactive_background
        errorBackground = R.drawable.custom_input_auth_error_background
        applyEnvironment(InputEnvironment.AUTH)
    }

    fun setError(message: String?) {
        if (message != null) {
            // The error background holds only until the next focus change, when the focus listener
            // replaces it with the active or inactive drawable.
            binding.inputEt.background = getContextDrawable(context, errorBackground)
            binding.infoTv.hide()
            binding.errorTv.apply {
                show()
                text = message
            }
        } else {
            // Uses the inactive background even if the field currently has focus.
            binding.inputEt.background = getContextDrawable(context, inactiveBackground)
            binding.errorTv.hide()
            if (hasInfo) binding.infoTv.show()
        }
    }

    fun setInfo(info: String) {
        binding.infoTv.apply {
            text = info
            show()
        }
        hasInfo = true
    }

    private fun applyEnvironment(environment: InputEnvironment){
        when (environment) {
            InputEnvironment.AUTH -> {
                activeBackground = R.drawable.custom_input_auth_active_background
                inactiveBackground = R.drawable.custom_input_auth_inactive_background
                errorBackground = R.drawable.custom_input_auth_error_background
            }
            InputEnvironment.DIALOG -> {
                activeBackground = R.drawable.custom_input_dialog_active_background
                inactiveBackground = R.drawable.custom_input_dialog_inactive_background
                errorBackground = R.drawable.custom_input_dialog_error_background
            }
            else -> {}
        }
        binding.inputEt.apply {
            background = getContextDrawable(context, inactiveBackground)
            setOnFocusChangeListener(null)
            // The lambda reads the background fields each time it fires, so a later environment
            // change takes effect without re-registering.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) v.background = getContextDrawable(context, activeBackground) else v.background = getContextDrawable(context, inactiveBackground)
            }
            // Apply the font now if already laid out, otherwise after the next layout
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                typeface = ResourcesCompat.getFont(context, R.font.regular)
            } else {
                // The listener removes itself after the first layout, so the font is applied once.
                addOnLayoutChangeListener(TypefaceLayoutListener(this))
            }
        }
    }

    fun setLabel(label: String, visible: Boolean = true) {
        binding.labelTv.apply {
            text = label
            setVisibleIf(visible)
        }
    }

    fun setHint(hint: String) {
        binding.inputEt.hint = hint
    }

    fun getText(): String = binding.inputEt.text.toString()

    fun setText(txt: String) {
        binding.inputEt.setText(txt)
    }

    fun setInputType(inputType: InputType){
        binding.inputEt.setInputType(inputType)
    }

    fun setImeActionDone() {
        binding.inputEt.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Also resets the background to inactive, which hides an error background while leaving any
     * error text visible.
     */
    fun setEnvironment(environment: InputEnvironment) {
        applyEnvironment(environment)
    }

    fun setupPasswordToggle() {
        binding.clickableView.apply {
            show()
            setOnClickListener {
                // Passes the value from before the flip, and that value selects the icon.
                togglePasswordVisibility(passwordVisible)
            }
        }
        togglePasswordVisibility(passwordVisible)
    }

    private fun togglePasswordVisibility(visible: Boolean) {
        passwordVisible = !passwordVisible
        val inputTypeVisibility = if (passwordVisible) TextInputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else TextInputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.inputEt.apply {
            setInputType(TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or inputTypeVisibility)
            // Reapplied so the custom font is kept after the input-type change.
            typeface = ResourcesCompat.getFont(context, R.font.regular)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (visible) R.drawable.ic_eyeball_off else R.drawable.ic_eyeball_on, 0)
            // Moves the cursor to the end of the existing text after the type rewrite.
            setSelection(text.length)
        }
    }
}
