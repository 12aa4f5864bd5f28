/*
 * Builds the camera instruction pages from the current translations. There are four numbered
 * steps: the first three each have one substep with one or two pictures, and the fourth has two
 * single-picture substeps. steps() rebuilds the list on every call, so the texts follow whatever
 * translations are stored at that moment.
 */
package com.selsazo.ipa.posture.model

import androidx.annotation.DrawableRes
import app.store.AppContainer
import com.selsazo.ipa.R

/** One picture with its text. */
data class StepItem(val description: String, @DrawableRes val imageResId: Int)

/** What one substep shows: one or two items. */
data class StepItems(val items: List<StepItem>)

/** A step of the camera instructions; several substeps are shown in turn. */
data class CameraStep(val number: Int, val substeps: List<StepItems>)

/** The camera instructions, with the texts of the current translations. */
object CameraSteps {

    /**
     * Texts are picked by property, not by step number: step 2 pairs texts 2 and 4, and step 3
     * pairs texts 3 and 5.
     */
    fun steps(): List<CameraStep> = with(AppContainer.localizedStrings()) {
        listOf(
            CameraStep(1, listOf(StepItems(listOf(StepItem(cameraInstructionsDescStep1, R.drawable.ic_illustration_how_it_works))))),
            CameraStep(2, listOf(StepItems(listOf(
                StepItem(cameraInstructionsDescStep2, R.drawable.illustration_cairo),
                StepItem(cameraInstructionsDescStep4, R.drawable.ic_illustration_analyze_posture)
            )))),
            CameraStep(3, listOf(StepItems(listOf(
                StepItem(cameraInstructionsDescStep3, R.drawable.ic_indicator),
                StepItem(cameraInstructionsDescStep5, R.drawable.illustration_cairo)
            )))),
            CameraStep(4, listOf(
                StepItems(listOf(StepItem(cameraInstructionsDescStep6, R.drawable.ic_timer))),
                StepItems(listOf(StepItem(cameraInstructionsDescStep62, R.drawable.ic_speech)))
            ))
        )
    }

    /**
     * Gives 4, but only after reading the translations and building the whole list.
     */
    fun stepCount(): Int = steps().size
}
