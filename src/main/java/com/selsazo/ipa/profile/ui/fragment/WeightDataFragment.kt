/*
 * Runs step 3 of the profile survey, where the user enters a weight before moving to the
 * dominant-side screen. onCreateView inflates the binding, then fills the toolbar and content; the
 * binding is only valid until onDestroyView clears it. The measurement selector can open a
 * value-picker dialog, and the picked converter comes back through setWeightValues. That method
 * writes the weight into the activity-scoped ProfileViewModel and rebuilds the selector, which
 * also refreshes the submit button. The submit button only navigates on when a weight is stored.
 */
package com.selsazo.ipa.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.selsazo.ipa.R
import measurement.WeightConverter
import app.ui.binding.WeightDataFragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import survey.SurveyBundleModel as ValuePickerBundle
import viewmodel.ProfileViewModel

class WeightDataFragment : BaseFragment() {
	private var _binding: WeightDataFragmentBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!

	/**
	 * Scoped to the activity, so every fragment of that activity that asks for ProfileViewModel
	 * gets this same instance and sees the stored weight.
	 */
	private val weightViewModel by activityViewModel<ProfileViewModel>()
	/**
	 * Drives both the toolbar step title and the progress bar, so they stay in sync.
	 */
	private val surveyStep = 3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	    super.onViewCreated(view, savedInstanceState)
	    onViewReady()
    }

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onConnectionChanged(connected: Boolean) {

	}

	fun setupToolbar() {
		binding.apply {
			toolbar.setProfileDataTitle(surveyStep)

			toolbar.setLeftButton(action = {
				findNavController().navigateUp()
			})
		}
	}

    fun setupContent() {
	    initWeightSelector()

	    binding.apply {
		    surveyProgressBar.setProgress(surveyStep)

		    weightTitle.text = lang().weightFragmentTitle
		    weightDescription.text = lang().weightFragmentDescription

		    submitButton.apply {
			    text = lang().weightFragmentSubmit
			    // Clicks are ignored while the button is inactive; updateConfirmButton decides
			    // that state.
			    setClickListener(onClick = {
				    if (active)
					    findNavController().navigate(R.id.dominantSideDataFragment)
			    })
		    }
	    }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

	    // The binding must be assigned first, because setupToolbar and setupContent both read it.
	    _binding = WeightDataFragmentBinding.inflate(inflater, container, false)
	    setupToolbar()
	    setupContent()

	    return binding.root
    }

	fun onViewReady() {}

	private fun openPicker() {
		// The picker returns to this screen instead of stacking on top of it
		val navOptions = NavOptions.Builder().setPopUpTo(R.id.weightDataFragment, false).build()
		// Requires weightViewModel.userModel to be non-null, since the !! throws otherwise.
		findNavController().navigate(
				R.id.valuePickerDialog,
				bundleOf("bundleSurveyBundleModel" to ValuePickerBundle(
						  valuePicked = ::setWeightValues
						, converter = WeightConverter(weightViewModel.userModel!!))),
				navOptions)
	}

	private fun initWeightSelector() {
		binding.apply {
			measurementSelector.also {
				it.setOpenPickerFunc(::openPicker)
				it.setSecondary(weightViewModel.userModel?.let(::WeightConverter), ::setWeightValues)
				it.setupViews()
				it.setValues(false)
			}

			updateConfirmButton()
		}
	}

	/**
	 * A null converter stores a null weight, which leaves the submit button inactive after the
	 * rebuild.
	 */
	private fun setWeightValues(wConverter: WeightConverter?) {
		weightViewModel.updateWeight(wConverter?.value)
		initWeightSelector()
	}

	private fun updateConfirmButton() {
		binding.submitButton.also {
			// Active exactly when the shared user model has a weight; a missing user model also
			// counts as inactive.
			it.setIsActive(weightViewModel.userModel?.weight != null)
		}
	}
}
