package com.selsazo.ipa.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.selsazo.ipa.R
import app.ui.binding.FragmentDominantSideDataBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.ProfileButtonState
import viewmodel.ProfileViewModel

/**
 * Profile step for the dominant side. The choice is stored in the shared profile, and continue
 * leads to medical history only once a side is stored.
 */
class DominantSideDataFragment : BaseFragment() {

    /**
     * View binding.
     *
     * Binding is created in [onCreateView] from [FragmentDominantSideDataBinding.inflate].
     * It is destroyed in [onDestroyView].
     */
    private var _binding: FragmentDominantSideDataBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding: FragmentDominantSideDataBinding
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
    private val stepProgress = 4

    /* ────────────────────── Lifecycle ────────────────────── */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDominantSideDataBinding.inflate(inflater, container, false)
        // Both setup calls read binding, so they must run after the assignment above.
        setupToolbar()
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupToolbar and setupViews, so overrides see fully populated views.
        onDataReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. From here until the next onCreateView, binding throws.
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

        // Restore previously saved side if available
        val savedSide = viewModel.userProfile?.dominantSide
        // Writes the saved value back unchanged and sets the initial continue state. A null value
        // leaves every button inactive.
        updateSideSelection(savedSide)

        // Populate progress bar with the current step
        binding.surveyProgressBar.setProgress(stepProgress)

        // Apply texts from the UI configuration
        binding.dominantSideTitle.text = strings.dominantSideTitle
        binding.dominantSideDescription.text = strings.dominantSideDescription
        binding.leftButton.text = strings.dominantSideLeft
        binding.rightButton.text = strings.dominantSideRight
        binding.naButton.text = strings.dominantSideNa
        binding.submitButton.text = strings.dominantSideSubmit

        // Wire button click listeners
        binding.leftButton.setOnClickListener(::onLeftClicked)
        binding.rightButton.setOnClickListener(::onRightClicked)
        binding.naButton.setOnClickListener(::onNaClicked)
        val submitButton = binding.submitButton
        submitButton.setClickListener {
            // Navigates only while the button is active, which means a side is stored in the
            // profile.
            if (submitButton.active) {
                // The flag is false on this path through the profile steps.
                findNavController().navigate(
                    R.id.medicalHistoryFragment,
                    bundleOf("bundleMedicalHistoryIsUpdate" to false)
                )
            }
        }
    }

    /**
     * Configure the custom toolbar for this step.
     */
    open fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setProfileDataTitle(stepProgress)
        // Going back keeps the choice because it lives in the activity-scoped view model.
        toolbar.setLeftButton { findNavController().popBackStack() }
    }

    /* ────────────────────── UI updates ────────────────────── */

    /**
     * Reflect the current side selection on all buttons and the submit button.
     * Ensures only one button is active at a time and activation is synced with state.
     *
     * @param side selected side, or null.
     */
    private fun updateSideSelection(side: String?) {
        val userProfile = viewModel.userProfile

        // With a null profile the choice is not stored. The buttons still reflect the click, but
        // continue stays inactive because it reads the profile.
        userProfile?.dominantSide = side

        // Values match exactly. A stored value other than "left", "right" or "N/A" leaves all
        // three buttons inactive, yet continue is enabled, since that check only tests for
        // non-null.
        binding.leftButton.setState(
            if (side == "left") ProfileButtonState.ACTIVE else ProfileButtonState.INACTIVE
        )
        binding.rightButton.setState(
            if (side == "right") ProfileButtonState.ACTIVE else ProfileButtonState.INACTIVE
        )
        binding.naButton.setState(
            if (side == "N/A") ProfileButtonState.ACTIVE else ProfileButtonState.INACTIVE
        )

        /* ────────────────────── submit update ────────────────────── */

        updateContinueButton()
    }

    /**
     * Enable the continue button only when a side is selected.
     */
    private fun updateContinueButton() {
        val userProfile = viewModel.userProfile
        val isActive =
            userProfile?.dominantSide != null
        binding.submitButton.setIsActive(isActive)
    }

    /* ────────────────────── User interactions ────────────────────── */

    /**
     * Handle left button click — select left as the dominant side.
     *
     * @param view the left button view.
     */
    private fun onLeftClicked(view: View) {
        updateSideSelection("left")
    }

    /**
     * Handle right button click — select right as the dominant side.
     *
     * @param view the right button view.
     */
    private fun onRightClicked(view: View) {
        updateSideSelection("right")
    }

    /**
     * Handle N/A button click — select "N/A" as the dominant side.
     *
     * @param view the N/A button view.
     */
    private fun onNaClicked(view: View) {
        updateSideSelection("N/A")
    }

    /**
     * Called after binding is initialized and buttons are wired.
     */
    open fun onDataReady() {
    }
}
