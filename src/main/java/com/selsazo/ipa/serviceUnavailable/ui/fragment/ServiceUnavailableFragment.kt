/*
 * Shows a full-screen "service unavailable" message with localized texts. Setup runs in
 * onCreateView: it turns off the main loading indicator and fills the title, description and
 * button. The only action the screen offers closes the hosting activity.
 */
package com.selsazo.ipa.serviceUnavailable.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.FragmentServiceUnavailableBinding

class ServiceUnavailableFragment: BaseFragment() {
	private var _binding: FragmentServiceUnavailableBinding? = null
	/**
	 * Throws if read outside the window between onCreateView and onDestroyView.
	 */
	private val binding get() = _binding!!

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		onViewCreatedHook()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View {
		_binding = FragmentServiceUnavailableBinding.inflate(inflater, container, false)

		setupViews()

		return binding.root
	}

	override fun onConnectionChanged(connected: Boolean) {}

	fun onViewCreatedHook() {}

	fun setupViews() {
		// Turned off here so a loading indicator left running by an earlier screen does not cover
		// this one.
		setMainLoading(false)
		
		binding.apply {
			titleTv.text = lang().serviceUnavailableTitle
			descriptionTv.text = lang().serviceUnavailableDescription

			submitBtn.apply {
				text = lang().serviceUnavailableSubmit
				// This finishes the whole activity, not just this fragment.
				setClickListener { mainActivity.finish() }
			}
		}
	}
}
