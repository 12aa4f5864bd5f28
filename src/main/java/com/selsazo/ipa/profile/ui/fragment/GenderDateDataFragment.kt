package com.selsazo.ipa.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.selsazo.ipa.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.binding.FragmentGenderDateDataBinding
import app.store.DateFormatUtil
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.ProfileButtonState
import viewmodel.ProfileViewModel

/**
 * First profile step, for sex and date of birth. Both values are written into the shared profile,
 * and continue opens the height step only when both are set.
 */
class GenderDateDataFragment : BaseFragment() {

    /**
     * View binding.
     *
     * Binding is created in [onCreateView] from [FragmentGenderDateDataBinding.inflate].
     * It is destroyed in [onDestroyView].
     */
    private var _binding: FragmentGenderDateDataBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentGenderDateDataBinding
        get() = _binding!!

    /**
     * Shared [ProfileViewModel] scoped to the activity.
     *
     * Uses the activity's view model store so all fragments in the
     * onboarding profile share a single instance.
     */
    private val viewModel: ProfileViewModel by activityViewModel()

    /**
     * Current onboarding step position.
     *
     * Passed to the toolbar and progress bar to indicate the user's
     * position within the profile step sequence.
     */
    private val stepProgress = 1

    /* ────────────────────── Lifecycle ────────────────────── */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both setup calls read binding, so they must follow this assignment.
        _binding = FragmentGenderDateDataBinding.inflate(inflater, container, false)
        setupToolbar()
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDataReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Binding throws until the view is created again.
        _binding = null
    }

    override fun onConnectionChanged(isConnected: Boolean) {

    }

    /* ────────────────────── Initialization ────────────────────── */

    /**
     * Initialize views with their texts, saved state and click listeners.
     * Called once from [onCreateView].
     */
    open fun setupViews() {
        // Hide the main loading indicator
        setMainLoading(false)

        // Restore previously saved values if returning to this step
        val saved = viewModel.userProfile
        // Each call writes its value back to the profile and recomputes continue. The state after
        // the second call is the one that stands.
        updateGenderSelection(saved?.sex)
        updateDateDisplay(saved?.dateOfBirth)

        // Populate progress bar with the current step
        binding.surveyProgressBar.setProgress(stepProgress)

        // Apply texts from the UI configuration
        binding.genderTitle.text = strings.genderDateGenderTitle
        binding.genderDescription.text = strings.genderDateGenderDescription
        binding.birthTitle.text = strings.genderDateBirthTitle
        binding.birthDescription.text = strings.genderDateBirthDescription
        binding.maleButton.text = strings.genderDateMale
        binding.femaleButton.text = strings.genderDateFemale
        binding.otherButton.text = strings.genderDateOther
        binding.submitButton.text = strings.genderDateSubmit

        // Wire button click listeners
        binding.maleButton.setOnClickListener(::onMaleClicked)
        binding.femaleButton.setOnClickListener(::onFemaleClicked)
        binding.otherButton.setOnClickListener(::onOtherClicked)
        binding.birthButton.setOnClickListener(::onDateFieldClicked)
        val submitButton = binding.submitButton
        submitButton.setClickListener {
            if (submitButton.active) {
                // Navigates only while active, meaning both sex and date of birth are stored.
                findNavController().navigate(R.id.heightDataFragment)
            }
        }
    }

    /**
     * Configure the custom toolbar for this step.
     */
    open fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setProfileDataTitle(stepProgress)
        toolbar.setLeftButton { findNavController().popBackStack() }
    }


    /* ────────────────────── UI updates ────────────────────── */

    /**
     * Reflect the current gender selection on all buttons and the submit button.
     * Ensures only one button is active at a time and activation is synced with form state.
     *
     * @param sex sex selection.
     */
    private fun updateGenderSelection(sex: String?) {
        val userProfile = viewModel.userProfile

        // Update sex selection in profile model
        userProfile?.sex = sex

        // Values match exactly. A stored value other than "male", "female" or "other" shows no
        // active button but still counts as set for continue.
        binding.maleButton.setState(
            if (sex == "male") ProfileButtonState.ACTIVE else ProfileButtonState.INACTIVE
        )
        binding.femaleButton.setState(
            if (sex == "female") ProfileButtonState.ACTIVE else ProfileButtonState.INACTIVE
        )
        binding.otherButton.setState(
            if (sex == "other") ProfileButtonState.ACTIVE else ProfileButtonState.INACTIVE
        )

        /* ────────────────────── submit update ────────────────────── */

        updateContinueButton()
    }


    /**
     * Update the field button text and continue state after date selection.
     *
     * @param date String date or null to clear
     */
    private fun updateDateDisplay(date: String?) {
        val userProfile = viewModel.userProfile

        // Update date selection in profile model
        userProfile?.dateOfBirth = date

        with(binding.birthButton) {
            // Set button text: show selected date or placeholder
            text = viewModel.userProfile?.dateOfBirth ?: strings.genderDateBirthPlaceholder
            // ACCENT is applied whether or not a date is set, so the field style does not mark an
            // empty value.
            setState(ProfileButtonState.ACCENT)
        }

        /* ────────────────────── submit update ────────────────────── */

        updateContinueButton()
    }

    /**
     * Enable the continue button only when both gender and date of birth are selected.
     */
    private fun updateContinueButton() {
        val userProfile = viewModel.userProfile
        val isActive =
            userProfile?.sex != null && userProfile.dateOfBirth != null
        binding.submitButton.setIsActive(isActive)
    }

    /* ────────────────────── User interactions ────────────────────── */

    /**
     * Handle date picker confirmation — display the selected date in the field button.
     *
     * Converts the epoch milliseconds to a date string and shows it.
     *
     * @param selectedIsoDateTime the raw selection in epoch milliseconds.
     */
    private fun onDateSelected(selectedIsoDateTime: Long) {
        // The MaterialDatePicker selection is UTC midnight in epoch milliseconds.
        // parseDateToMillis reads this string back when the picker reopens, so the two formats
        // must agree for the date to be preselected.
        updateDateDisplay(DateFormatUtil.formatEpochDate(selectedIsoDateTime))
    }

    /**
     * Handle the date picker's negative button — dismiss the dialog.
     *
     * @param datePicker dialog instance to dismiss
     * @param view the negative button view.
     */
    private fun onDatePickerCancel(datePicker: MaterialDatePicker<Long>, view: View) {
        // Handler for the negative button. The stored date is left unchanged.
        datePicker.dismiss()
    }

    /**
     * The validator disables days after now, and setEnd stops the calendar at the current month,
     * so no future month is shown.
     */
    private fun openDatePicker() {
        // Constrain selection to past dates only (no future birthdates)
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .setEnd(MaterialDatePicker.todayInUtcMilliseconds())

        // Pre-select current date if already set
        val currentProfile = viewModel.userProfile
        // A null result passes a null selection, so the picker opens with no day preselected.
        val currentDate: Long? = currentProfile?.dateOfBirth
            ?.let { DateFormatUtil.parseDateToMillis(it) }

        // Build material date picker
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(currentDate)
            .build()

        // Wire dialog result
        datePicker.addOnPositiveButtonClickListener { onDateSelected(it) }

        // Dismiss the dialog on the negative button
        datePicker.addOnNegativeButtonClickListener { onDatePickerCancel(datePicker, it) }

        // Show the dialog
        datePicker.show(mainActivity.supportFragmentManager, "profileDatePicker")
    }

    /**
     * Handle male button click — select male gender.
     *
     * @param view the male button view.
     */
    private fun onMaleClicked(view: View) {
        updateGenderSelection("male")
    }

    /**
     * Handle female button click — select female gender.
     *
     * @param view the female button view.
     */
    private fun onFemaleClicked(view: View) {
        updateGenderSelection("female")
    }

    /**
     * Handle other button click — select other gender.
     *
     * @param view the other button view.
     */
    private fun onOtherClicked(view: View) {
        updateGenderSelection("other")
    }

    /**
     * Handle birth date field button click — open the date picker dialog.
     *
     * @param view the date picker button view.
     */
    private fun onDateFieldClicked(view: View) {
        openDatePicker()
    }

    /**
     * Called after binding is initialized and buttons are wired.
     */
    open fun onDataReady() {
    }
}
