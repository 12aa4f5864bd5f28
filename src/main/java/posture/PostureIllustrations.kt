/*
 * Attaches an illustration drawable and a localized label to each injury of an analysis selection,
 * chosen by its bodyPart string. Both lookups recognise the same eight side-and-region keys; any
 * other key, including null, gets drawable id 0 and an empty label.
 */
package posture

import app.store.AppContainer
import app.strings.LocalizedStrings
import com.selsazo.ipa.R
import posture.model.AnalysisSelection
import posture.model.InjuryItem

/**
 * Returns a new list in the same order as injuries, keeping null entries, and an empty list when
 * injuries is null. The injury objects themselves are changed in place, not copied.
 */
fun AnalysisSelection.withIllustrations(): List<InjuryItem?> {
    val list = ArrayList<InjuryItem?>()
    this.injuries?.forEach {
        it?.illustrationDrawable = it?.bodyPart.illustrationDrawable()
        it?.illustrationLabel = it?.bodyPart.illustrationLabel()
        list.add(it)
    }
    return list
}

private fun String?.illustrationLabel() = when (this) {
    "leftHead" -> service.postureScoresNoAnalysisDescription
    "rightHead" -> service.jointGroupDialogReceiveEmail
    "leftArm" -> service.postureScoresNoAnalysisTitle
    "rightArm" -> service.postureResultsLeftSide
    "leftSpine" -> service.postureScoresAdapterNoCategory
    "rightSpine" -> service.postureResultsSpine
    "leftLeg" -> service.postureScoresNoAnalysisSubmit
    "rightLeg" -> service.postureResultsTotalBodyScore
    else -> ""
}

private fun String?.illustrationDrawable() = when (this) {
    "leftHead" -> {
        R.drawable.ic_illustration_head_jaw
    }
    "rightHead" -> {
        R.drawable.ic_illustration_head_jaw
    }
    "leftArm" -> {
        R.drawable.ic_illustration_arm
    }
    "rightArm" -> {
        R.drawable.ic_illustration_arm
    }
    "leftSpine" -> {
        R.drawable.ic_illustration_spine
    }
    "rightSpine" -> {
        R.drawable.ic_illustration_spine
    }
    "leftLeg" -> {
        R.drawable.ic_illustration_foot
    }
    "rightLeg" -> {
        R.drawable.ic_illustration_foot
    }
    else -> 0
}

/**
 * Resolved lazily on the first label lookup, so AppContainer must be able to supply localized
 * strings by then.
 */
private val service: LocalizedStrings by lazy { AppContainer.localizedStrings() }
