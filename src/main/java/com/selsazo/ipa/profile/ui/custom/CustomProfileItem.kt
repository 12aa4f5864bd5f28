/*
 * A profile row view that inflates its binding into itself and offers setters for left and right
 * text, a divider line, a right icon and a click listener. setTitle reuses setLeftText and then
 * replaces its white paragraph style with the bold one, so the order of those two steps matters.
 */
package com.selsazo.ipa.profile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CustomProfileItemBinding
import helpers.hide
import helpers.show
import com.selsazo.ipa.R

class CustomProfileItem @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: CustomProfileItemBinding = CustomProfileItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLeftText(leftText: String) {
        binding.leftText.text = leftText
        binding.leftText.setTextAppearance(R.style.ParagraphWhite)
    }
    fun setRightText(rightText: String) {
        binding.rightText.text = rightText
        binding.rightText.setTextAppearance(R.style.Paragraph)
    }
    fun setTitle(title: String) {
        setLeftText(title)
        binding.leftText.setTextAppearance(R.style.ParagraphWhiteBold)
    }

    fun hideLine() {
        binding.viewLine.hide()
    }
    fun setItemClickListener(listener: OnClickListener) {
        // The listener is set on the inflated root rather than on this frame.
        binding.root.setOnClickListener(listener)
    }

    fun hideRightIcon() {
        binding.rightIcon.hide()
    }
}
