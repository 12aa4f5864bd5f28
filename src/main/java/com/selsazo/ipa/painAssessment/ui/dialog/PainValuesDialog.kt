/*
 * Lets the user edit one body part's pain entry in a dialog, using a 0–10 intensity slider with
 * minus/plus steps and three frequency tabs worth 33, 66 or 99. onCreateView inflates the binding
 * and calls setupViews. setupViews builds a BodyPart from the activity-scoped view model's
 * selected part and pain data, snaps its offsetY to a tab value and wires every control. Slider
 * moves write offsetX and tab taps write offsetY, and each change re-checks Save against baseX and
 * baseY. Save passes saveToModel() to the view model as ChangeType.CHANGES, and Cancel, Save or a
 * lost connection dismisses the dialog.
 */
package com.selsazo.ipa.painAssessment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.body.BodyPart
import app.body.ChangeType
import app.ui.binding.DialogPainValuesBinding
import viewmodel.PainAssessmentViewModel as PainViewModel
import button.ButtonSize
import button.ButtonType
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PainValuesDialog:DefaultTransparentDialogFragment(){
    private val viewModel: PainViewModel by activityViewModel()

    /**
     * Non-null only between onCreateView and onDestroyView, so any binding!! after onDestroyView
     * would throw.
     */
    private var binding: DialogPainValuesBinding? = null
    /**
     * Assigned in setupViews, and every listener that reads it can only fire after that
     * assignment.
     */
    private lateinit var painValueHandler: BodyPart

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPainValuesBinding.inflate(inflater, container, false)
        setupViews()

        return binding!!.root
    }

    fun setupViews() {
        painValueHandler = BodyPart(
            viewModel.selectedPart(),
            viewModel.painState().value?.painData()
        )
        // Приводим значение к одной из трёх вкладок
        val y = painValueHandler.offsetY
        // Snaps the stored value to a tab value, so 20 becomes 33 and 50 becomes 66, while 0,
        // negatives and values above 100 become 0, meaning no tab.
        painValueHandler.offsetY = when {
            (y in 1..33) -> 33
            (y in 34..66) -> 66
            (y in 67..100) -> 99
            else -> 0
        }
        // baseY follows the snapped value so that snapping alone never counts as an unsaved
        // change.
        painValueHandler.baseY = painValueHandler.offsetY

        // Инициализация состояний вкладок
        updateTabStates(painValueHandler.offsetY)

        // Настройка текстовых полей
        binding!!.titleTv.text = painValueHandler.label
        binding!!.subtitleTv.text = painValueHandler.sideLabel

        binding!!.intensityTitleTv.text = strings.painIntensityDialogTitle
        binding!!.intensityDescriptionTv.text = strings.painIntensityDescription

        // Настройка шкалы (слайдер)
        binding!!.intensityMinValueTv.text = "0" // Минимум
        binding!!.intensityMaxValueTv.text = strings.painMaxIntensity // Максимум
        binding!!.intensityCurrentValueTv.text = painValueHandler.offsetX.toString()

        // Слушатели изменений слайдера
        binding!!.intensitySlider.apply {
            valueTo = strings.painMaxIntensity.toFloat()
            value = painValueHandler.offsetX.toFloat()
            // After setup, the current-value text and Save state are updated only here, because
            // adjustValue sets the slider value without touching them itself.
            addOnChangeListener { _, value, _ ->
                painValueHandler.offsetX = value.toInt()
                binding!!.intensityCurrentValueTv.text = painValueHandler.offsetX.toString()
                updateSaveButton()
            }
            setLabelFormatter { value ->
                val intValue = value.toInt()
                // Maps the slider value to one of five level strings, so 5 falls in 4..6 and gets
                // level 3, and anything outside 0..10 shows an empty label.
                when (intValue) {
                    0 -> strings.painIntensityLevel1
                    in 1..3    -> strings.painIntensityLevel2
                    in 4..6    -> strings.painIntensityLevel3
                    in 7..9    -> strings.painIntensityLevel4
                    10      -> strings.painIntensityLevel5
                    else       -> ""
                }
            }
        }

        // Кнопки +/-
        binding!!.intensityMinusTv.setOnClickListener {
            adjustValue(-1)
        }

        binding!!.intensityPlusTv.setOnClickListener {
            adjustValue(+1)
        }

        binding!!.frequencyTitleTv.text = strings.painFrequencyDialogTitle

        binding!!.frequencyDescriptionTv.text = strings.painFrequencyTabsDescription

        // Настройка вкладок степени боли
        binding!!.rarelyTab.apply {
            text = strings.painRarelyTab
            setAction {
                onPainValueSelected(33)
            }
        }

        binding!!.mediumTab.apply {
            text = strings.painSometimesTab
            setAction {
                onPainValueSelected(66)
            }
        }

        binding!!.oftenTab.apply {
            text = strings.painOftenTab
            setAction {
                onPainValueSelected(99)
            }
        }

// Кнопки управления
        binding!!.cancelButton.apply {
            setType(ButtonType.SECONDARY)
            setSize(ButtonSize.SMALL)
            text = strings.painDialogCancel
            setClickListener {
                dismiss()
            }
        }

        binding!!.saveButton.apply {
            setSize(ButtonSize.SMALL)
            // Save starts inactive. updateSaveButton turns it on only when offsetX or offsetY
            // differs from its base value.
            setIsActive(false)
            text = strings.painDialogSubmit
            setClickListener {
                // Writes offsetX and offsetY back through saveToModel, and CHANGES sets this apart
                // from the RESET sent by ResetValuesDialog.
                viewModel.updatePainModel(
                    painValueHandler.saveToModel(),
                    ChangeType.CHANGES
                )
                dismiss()
            }
        }
    }

    private fun updateSaveButton() {
        // Active only while at least one value differs from its base, so returning both to their
        // starting values disables Save again.
        binding!!.saveButton.setIsActive(
            painValueHandler.offsetX != painValueHandler.baseX || painValueHandler.offsetY != painValueHandler.baseY
        )
    }

    private fun adjustValue(adjustment: Int) {
        var newValue = painValueHandler.offsetX + adjustment

        // Ограничиваем значение в пределах [0..10]
        newValue = when {
            newValue < 0 -> 0
            newValue > 10 -> 10
            else -> newValue
        }

        // For example, offsetX 10 plus 1 gives 11, which is clamped to 10, so the plus button has
        // no further effect at the top.
        painValueHandler.offsetX = newValue
        binding!!.intensitySlider.value = painValueHandler.offsetX.toFloat()
    }

    private fun onPainValueSelected(
        selectedY: Int
    ) {
        // Tapping the selected tab clears it, so with offsetY 66 mediumTab gives 0 and lights no
        // tab, while oftenTab gives 99.
        painValueHandler.offsetY = if (painValueHandler.offsetY == selectedY) 0 else selectedY
        updateTabStates(painValueHandler.offsetY)
    }
    private fun updateTabStates(valueHandler: Int) {
        // These ranges match the snapping in setupViews, so at most one tab is on and 0 lights
        // none, and Save is re-checked because offsetY may have changed.
        binding!!.rarelyTab.setState(valueHandler in 1..33)
        binding!!.mediumTab.setState(valueHandler in 34..66)
        binding!!.oftenTab.setState(valueHandler in 67..100)

        updateSaveButton()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // dismiss is called only when the connection drops and isAdded holds.
        if (isAdded && !isConnected) {
            dismiss()
        }
    }

    companion object
}
