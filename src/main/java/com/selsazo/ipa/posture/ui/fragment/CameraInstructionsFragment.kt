/*
 * Walks the user through the camera setup steps from CameraSteps one at a time, with a
 * don't-show-again checkbox stored through PreferencesViewModel. currentStep is the shared index:
 * the next button moves it forward, the toolbar's left button moves it back, and both redraw
 * through showCurrentStep. showCurrentStep cancels any running substep coroutine before starting
 * another, so only one rotation loop runs at a time. On the last step the next button opens
 * cameraFragment. onDestroyView stops the loop before dropping the binding.
 */
package com.selsazo.ipa.posture.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.base.BaseFragment
import app.ui.binding.CameraInstructionsBinding
import helpers.getFragmentDrawable
import helpers.setVisibleIf
import com.selsazo.ipa.R
import com.selsazo.ipa.posture.model.CameraSteps
import com.selsazo.ipa.posture.model.StepItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import posture.viewmodel.PreferencesViewModel

class CameraInstructionsFragment : BaseFragment() {

    /**
     * Connection changes are ignored on this screen.
     */
    override fun onConnectionChanged(connected: Boolean) {
    }

    private var _binding: CameraInstructionsBinding? = null
    private val binding: CameraInstructionsBinding get() = _binding!!
    private val viewModel: PreferencesViewModel by viewModel()
    /**
     * Zero-based index into CameraSteps.steps(), kept within 0 until stepCount by the next and
     * back handlers. The label shows the step's own number field.
     */
    private var currentStep: Int = 0
    /**
     * The rotation coroutine for the current step, or null when the step has only one substep.
     */
    private var substepJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CameraInstructionsBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .apply {
            setupToolbar()
            setupContent()
        }
        .root

    fun setupContent() {
        binding.apply {
            // Every newly created view starts again from the first step.
            currentStep = 0

            dontShowTv.text = localization().cameraInstructionsDontShow

            dontShowCheckbox.apply {
                // Checked means 'do not show again' (the stored flag; nothing stored means not
                // ticked), and the click handler stores isChecked with the same meaning.
                isChecked = !viewModel.isDisabled()
                setOnClickListener { onCheckboxChanged(this) }
            }

            nextButton.apply {
                setText(localization().cameraInstructionsSubmit)
                setClickListener {
                    // With stepCount 3, indexes 0 and 1 advance; at index 2, 2+1 equals 3 and the
                    // app navigates instead.
                    if (currentStep + 1 == CameraSteps.stepCount()) {
                        setIsActive(isConnected)

                        // Once 'do not show again' is ticked, everything above
                        // painAssessmentFragment is popped, so back from the camera returns there
                        // rather than here.
                        val navOptions =
                            if (viewModel.isDisabled().not()) NavOptions.Builder()
                                .setPopUpTo(R.id.painAssessmentFragment, false)
                                .build()
                            else null

                        Navigation.findNavController(this).navigate(R.id.cameraFragment, null, navOptions)
                    } else {
                        currentStep += 1
                        showCurrentStep()
                    }
                }
            }

            showCurrentStep()
        }
    }

    /**
     * Stores the checkbox's new isChecked value after each click.
     */
    private fun onCheckboxChanged(checkbox: CheckBox) =
        viewModel.setEnabled(checkbox.isChecked)

    fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(localization().cameraInstructionsInstructions)
            setLeftButton(action = {
                if (currentStep == 0) {
                    Navigation.findNavController(this).navigateUp()
                } else {
                    currentStep -= 1
                    showCurrentStep()
                }
            })
        }
    }

    private fun showCurrentStep() {
        binding.apply {
            // Cancelled first so the previous step's loop cannot overwrite this step's items.
            cancelSubstepJob()
            CameraSteps.steps()[currentStep].apply {
                // The %s1 and %s2 markers are replaced literally, e.g. step number 2 of 4 puts 2
                // and 4 in their places.
                stepLabelTv.text = localization().cameraInstructionsStepLabel
                    .replace("%s1", number.toString())
                    .replace("%s2", CameraSteps.stepCount().toString())
                startSubstepCycle(substeps)
            }
        }
    }

    private fun showStepItems(step: StepItems) {
        binding.apply {
            // Reads items[0] unconditionally, so each StepItems needs at least one item. The
            // second row is hidden when there is only one.
            item2Wrapper.setVisibleIf(step.items.size > 1)

            stepDescription1Tv.text = step.items[0].description
            image1Iv.setImageDrawable(
                getFragmentDrawable(
                    fragment = this@CameraInstructionsFragment,
                    drawableResId = step.items[0].imageResId
                )
            )

            // With one item the second row's views keep older content but stay hidden.
            if (step.items.size > 1) {
                stepDescription2Tv.text = step.items[1].description
                image2Iv.setImageDrawable(
                    getFragmentDrawable(
                        fragment = this@CameraInstructionsFragment,
                        drawableResId = step.items[1].imageResId
                    )
                )
            }
        }
    }

    private fun startSubstepCycle(items: List<StepItems>) {
        // The else branch reads items[0], so an empty substep list throws.
        if (items.size > 1) {
            // Runs on Main because each pass touches views. It is tied to the fragment's
            // lifecycleScope, so onDestroyView cancels it explicitly.
            substepJob = lifecycleScope.launch(Dispatchers.Main) {
                var index = 0
                while (isActive) {
                    showStepItems(items[index])
                    // With 3 substeps the loop shows 0, 1, 2, 0 and so on, each for 1.8s, for a
                    // full cycle of 5.4s.
                    delay(1800L)
                    index++
                    if (index == items.size) {
                        index = 0
                    }
                }
            }
            substepJob?.start()
        } else {
            showStepItems(items[0])
        }
    }

    private fun cancelSubstepJob() {
        substepJob?.cancel()
        substepJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before _binding is cleared. Both run on the main thread, so the loop never
        // resumes against a null binding.
        cancelSubstepJob()
        _binding = null
    }
}
