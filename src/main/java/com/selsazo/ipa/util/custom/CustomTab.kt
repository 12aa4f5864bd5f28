/*
 * A button styled as a tab. At construction it gets a fixed height, centered text and the tab
 * background. setState switches both the background tint and the text style between the active and
 * inactive looks.
 */
package com.selsazo.ipa.util.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.selsazo.ipa.R
import helpers.getContextDrawable

class CustomTab @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

	init {
		height = resources.getDimensionPixelSize(R.dimen.custom_tab_height)
		gravity = Gravity.CENTER
		setTextAppearance(R.style.Paragraph)

		background = context.getContextDrawable(R.drawable.custom_tab_background)
	}

	fun setState(active: Boolean) {
		backgroundTintList = context.getColorStateList(
      if (active) R.color.custom_tab_active_background_color
		  else R.color.custom_tab_inactive_background_color
		)

		val textStyle = if (active) R.style.H7
		else R.style.Paragraph

		setTextAppearance(textStyle)
	}

	fun setAction(action: (() -> Unit)?) {
		// A null action does nothing, so any click listener set earlier stays in place.
		action?.also { onClick -> setOnClickListener { onClick() } }
	}
}
