/*
 * A toolbar view that inflates its own layout and exposes back, right-side and title controls.
 * Callers configure either button with an optional icon and a click handler; the button is shown
 * whether or not anything is passed. Title text comes either from a caller string or from a
 * localized step template.
 */
package com.selsazo.ipa.util.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selsazo.ipa.R
import app.ui.binding.CustomToolbarBinding
import helpers.getContextDrawable
import helpers.show
import app.store.AppContainer
import app.strings.LocalizedStrings

class CustomToolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	/**
	 * Lazy, so AppContainer is only queried the first time a localized title is needed.
	 */
	private val translateModel: LocalizedStrings by lazy {
		AppContainer.localizedStrings()
	}

	var binding: CustomToolbarBinding

	init {
		// attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
		binding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)
	}

	fun setLeftButton(
		icon: Int? = null,
		listener: View.OnClickListener? = null,
		action: (() -> Unit)? = null
	) {
		binding.backButton.apply {
			icon?.also { setImageDrawable(context.getContextDrawable(it)) }
			listener?.also(::setOnClickListener)
			// If both listener and action are given, action is set last and replaces listener.
			action?.also { onClick -> setOnClickListener { onClick() } }
			show()
		}
	}

	fun setRightButton(
		icon: Int? = null,
		listener: View.OnClickListener? = null,
		action: (() -> Unit)? = null
	) {
		binding.rightSideButton.apply {
			icon?.also { setImageDrawable(context.getContextDrawable(it)) }
			listener?.also(::setOnClickListener)
			action?.also { onClick -> setOnClickListener { onClick() } }
			show()
		}
	}

	/**
	 * "%s1" gets the step and "%s2" gets the survey_max_steps integer; for example, "Step %s1 of
	 * %s2" with step 3 and a maximum of 7 becomes "Step 3 of 7".
	 */
	fun setProfileDataTitle(step: Int) {
		binding.apply {
			toolbarTitle.text = translateModel.customToolbarProfileDataTitle
				.replace("%s1", step.toString())
				.replace("%s2", resources.getInteger(R.integer.survey_max_steps).toString())
		}
	}

	fun setTitle(title: String) {
		binding.apply {
			toolbarTitle.text = title
		}
	}

	var title: String
		get() = binding.toolbarTitle.text.toString()
		/**
		 * The JVM name keeps this generated setter from clashing with the setTitle(String)
		 * function above.
		 */
		@JvmName("assignTitle") set(value) = setTitle(value)
}
