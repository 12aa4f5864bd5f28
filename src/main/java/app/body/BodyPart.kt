/*
 * Binds one body-part key, such as "leftKnee", to its slot in a PainModel and keeps an editable
 * copy of that slot's values. On construction it picks the matching PainValueModel, copies
 * intensity into offsetX and baseX and frequency into offsetY and baseY, and sets a localized
 * label plus a side label. Callers then change offsetX and offsetY and call saveToModel, which
 * writes them back into the same slot, creating the slot if it was null, and returns the model it
 * was given. A key that matches none of the twenty branches leaves both labels at their defaults
 * and all values at zero, and saving then changes nothing.
 */
package app.body

import app.store.AppContainer
import pain.PainModel
import pain.PainValueModel

/**
 * The PainModel reference is kept as passed in, so saveToModel mutates the caller's instance and
 * anyone else holding it sees the new slot values.
 */
class BodyPart(private val bodyPart: String, private val model: PainModel?) {
    var label: String = ""
        private set
    var sideLabel: String =
        ""
        private set
    /**
     * offsetX and offsetY are the working values that callers edit; only these two are written
     * back by saveToModel.
     */
    var offsetX = 0
    var offsetY = 0
    /**
     * baseX and baseY hold the values as first loaded and are never written back, so they can be
     * compared with the offsets to detect edits.
     */
    var baseX: Int = 0
        private set
    var baseY: Int = 0
    /**
     * Must stay declared above the init block: initializers run in source order, and loadFromModel
     * reads strings, so moving init higher would see it unset.
     */
    private val strings = AppContainer.localizedStrings()

    init {
        loadFromModel()
    }

    /**
     * A null slot yields zeros everywhere; otherwise, for intensity 3 and frequency 5, offsetX and
     * baseX become 3 and offsetY and baseY become 5, since top and bottom both read frequency.
     */
    private fun applyBounds(d: PainValueModel?) {
        val left = d?.intensity ?: 0
        val top = d?.frequency ?: 0
        val bottom = d?.frequency ?: 0
        offsetX = left
        offsetY = top
        baseX = left
        baseY = bottom
    }

    /**
     * Returns the same instance when d is non-null, changed in place; a null slot becomes a new
     * PainValueModel(null, null) that is then filled, e.g. offsets 3 and 5 give intensity 3 and
     * frequency 5.
     */
    private fun fillBounds(d: PainValueModel?): PainValueModel? {
        val model: PainValueModel = d ?: PainValueModel(null, null)
        model.intensity = offsetX
        model.frequency = offsetY
        return model
    }

    private fun loadFromModel() {
        // Right is preset as the default; only the left branches overwrite it, so the right
        // branches rely on this line.
        sideLabel = strings.painHandlerSubtitleRight
        val leftLabel = strings.painHandlerSubtitleLeft
        // Keys are matched exactly and case-sensitively, and there is no else branch, so an
        // unknown key silently keeps the defaults.
        when (bodyPart) {
            "leftFoot" -> {
                applyBounds(model?.leftFoot)
                label = strings.painHandlerFoot
                sideLabel = leftLabel
            }

            "leftHead" -> {
                applyBounds(model?.leftHead)
                label = strings.painHandlerJawHead
                sideLabel = leftLabel
            }

            "leftKnee" -> {
                applyBounds(model?.leftKnee)
                label = strings.painHandlerKnee
                sideLabel = leftLabel
            }

            "leftNeck" -> {
                applyBounds(model?.leftNeck)
                label = strings.painHandlerNeck
                sideLabel = leftLabel
            }

            "leftShoulder" -> {
                applyBounds(model?.leftShoulder)
                label = strings.painHandlerShoulder
                sideLabel = leftLabel
            }

            "leftHip" -> {
                applyBounds(model?.leftHip)
                label = strings.painHandlerHip
                sideLabel = leftLabel
            }

            "leftAnkle" -> {
                applyBounds(model?.leftAnkle)
                label = strings.painHandlerAnkle
                sideLabel = leftLabel
            }

            "leftElbow" -> {
                applyBounds(model?.leftElbow)
                label = strings.painHandlerElbow
                sideLabel = leftLabel
            }

            "leftWrist" -> {
                applyBounds(model?.leftWrist)
                label = strings.painHandlerWrist
                sideLabel = leftLabel
            }

            "leftLowerBack" -> {
                applyBounds(model?.leftLowerBack)
                label = strings.painHandlerBack
                sideLabel = leftLabel
            }

            "rightLowerBack" -> {
                applyBounds(model?.rightLowerBack)
                label = strings.painHandlerBack
            }

            "rightWrist" -> {
                applyBounds(model?.rightWrist)
                label = strings.painHandlerWrist
            }

            "rightAnkle" -> {
                applyBounds(model?.rightAnkle)
                label = strings.painHandlerAnkle
            }

            "rightElbow" -> {
                applyBounds(model?.rightElbow)
                label = strings.painHandlerElbow
            }

            "rightFoot" -> {
                applyBounds(model?.rightFoot)
                label = strings.painHandlerFoot
            }

            "rightHead" -> {
                applyBounds(model?.rightHead)
                label = strings.painHandlerJawHead
            }

            "rightKnee" -> {
                applyBounds(model?.rightKnee)
                label = strings.painHandlerKnee
            }

            "rightNeck" -> {
                applyBounds(model?.rightNeck)
                label = strings.painHandlerNeck
            }

            "rightShoulder" -> {
                applyBounds(model?.rightShoulder)
                label = strings.painHandlerShoulder
            }

            "rightHip" -> {
                applyBounds(model?.rightHip)
                label = strings.painHandlerHip
            }
        }
    }

    fun saveToModel(): PainModel? {
        // With a null model every branch skips its write and null is returned; an unknown key
        // returns the model unchanged.
        when (bodyPart) {
            "leftFoot" -> if (model != null) {
                model.leftFoot = fillBounds(model.leftFoot)
            }

            "leftHead" -> if (model != null) {
                model.leftHead = fillBounds(model.leftHead)
            }

            "leftKnee" -> if (model != null) {
                model.leftKnee = fillBounds(model.leftKnee)
            }

            "leftNeck" -> if (model != null) {
                model.leftNeck = fillBounds(model.leftNeck)
            }

            "leftShoulder" -> if (model != null) {
                model.leftShoulder = fillBounds(model.leftShoulder)
            }

            "leftHip" -> if (model != null) {
                model.leftHip = fillBounds(model.leftHip)
            }

            "leftAnkle" -> if (model != null) {
                model.leftAnkle = fillBounds(model.leftAnkle)
            }

            "leftElbow" -> if (model != null) {
                model.leftElbow = fillBounds(model.leftElbow)
            }

            "leftWrist" -> if (model != null) {
                model.leftWrist = fillBounds(model.leftWrist)
            }

            "leftLowerBack" -> if (model != null) {
                model.leftLowerBack = fillBounds(model.leftLowerBack)
            }

            "rightLowerBack" -> if (model != null) {
                model.rightLowerBack = fillBounds(model.rightLowerBack)
            }

            "rightWrist" -> if (model != null) {
                model.rightWrist = fillBounds(model.rightWrist)
            }

            "rightAnkle" -> if (model != null) {
                model.rightAnkle = fillBounds(model.rightAnkle)
            }

            "rightElbow" -> if (model != null) {
                model.rightElbow = fillBounds(model.rightElbow)
            }

            "rightFoot" -> if (model != null) {
                model.rightFoot = fillBounds(model.rightFoot)
            }

            "rightHead" -> if (model != null) {
                model.rightHead = fillBounds(model.rightHead)
            }

            "rightKnee" -> if (model != null) {
                model.rightKnee = fillBounds(model.rightKnee)
            }

            "rightNeck" -> if (model != null) {
                model.rightNeck = fillBounds(model.rightNeck)
            }

            "rightShoulder" -> if (model != null) {
                model.rightShoulder = fillBounds(model.rightShoulder)
            }

            "rightHip" -> if (model != null) {
                model.rightHip = fillBounds(model.rightHip)
            }
        }
        return model
    }
}
