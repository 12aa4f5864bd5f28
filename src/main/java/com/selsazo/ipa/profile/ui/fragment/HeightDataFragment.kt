/*
 * Second step of profile onboarding: it stores a height in the activity-scoped ProfileViewModel,
 * then moves on to the weight screen. onCreateView builds the toolbar and views. The measurement
 * selector gets a height converter built from the model's current profile. A value picked inline
 * or through the picker dialog goes to setHeightValues, which writes it to the model and rebuilds
 * the selector. That rebuild re-checks whether the submit button may be active.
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
import app.ui.binding.HeightDataBinding
import measurement.HeightConverter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import survey.SurveyBundleModel
import viewmodel.ProfileViewModel

class HeightDataFragment : BaseFragment() {

    private var binding: HeightDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws.
     */
    private val viewBinding: HeightDataBinding get() = binding!!

    private val viewModel: ProfileViewModel by activityViewModel()

    /**
     * The same step number drives both the progress bar position and the toolbar's step title.
     */
    private val stepNumber = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HeightDataBinding.inflate(inflater, container, false)
        setupToolbar()
        setupViews()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onConnectionChanged(isConnected: Boolean) {}

    fun setupViews() {
        setupMeasurementSelector()

        viewBinding.surveyProgressBar.setProgress(stepNumber)

        viewBinding.heightTitleTv.setText(strings.heightFragmentTitle)
        viewBinding.heightDescriptionTv.setText(strings.heightFragmentDescription)
        viewBinding.submitBtn.apply {
            setText(strings.heightFragmentSubmit)
            // The button only navigates while active, and updateNextButton makes it active only
            // when the profile holds a height.
            setClickListener { if (active) this@HeightDataFragment.findNavController().navigate(R.id.weightDataFragment) }
        }
    }

    fun setupToolbar() {
        viewBinding.toolbar.apply {
            setProfileDataTitle(stepNumber)
            setLeftButton { this@HeightDataFragment.findNavController().navigateUp() }
        }
    }

    private fun openPicker() {
        // The picker gets a callback into setHeightValues and a converter built from the current
        // profile, which must be non-null or the !! throws.
        val inputBundle = bundleOf("bundleSurveyBundleModel" to SurveyBundleModel({ values ->
            setHeightValues(values)
        }, converter = HeightConverter(viewModel.currentProfile()!!)))

        // popUpTo this fragment with inclusive false keeps this screen on the back stack under the
        // dialog and drops anything stacked above it.
        findNavController().navigate(
            R.id.valuePickerDialog,
            inputBundle,
            NavOptions.Builder().setPopUpTo(R.id.heightDataFragment, false).build()
        )
    }

    /**
     * A null converter passes null on to setHeight; either way the selector is then rebuilt from
     * the updated profile, which also refreshes the submit button.
     */
    private fun setHeightValues(values: HeightConverter?) {
        viewModel.setHeight(values?.value)
        setupMeasurementSelector()
    }

    private fun setupMeasurementSelector() {
        viewBinding.measurementSelector.apply {
            setOpenPickerFunc { openPicker() }
            setPrimary(HeightConverter(viewModel.currentProfile()!!)) { setHeightValues(it) }
            setupViews()
            setValues(false)
        }

        updateNextButton()
    }

    private fun updateNextButton() {
        viewBinding.submitBtn.apply {
            setIsActive(viewModel.currentProfile()?.height != null)
        }
    }

    fun onSetupComplete() {}

}
