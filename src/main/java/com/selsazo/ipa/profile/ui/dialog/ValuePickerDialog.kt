/*
 * Shows a number-picker dialog for a height or a weight carried in a parcelable SurveyBundleModel
 * argument. onCreateView reads the argument, fills the pickers with labelled values taken from the
 * model's min, max and current value, then sets the title and buttons. On confirm, the picked
 * numbers are written back into the model's height or weight, and the matching onHeightChanged or
 * onWeightChanged callback is invoked. Imperial height adds a second picker for inches, from 0 to
 * 11, beside the feet picker.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.DialogValuePickerBinding
import helpers.setVisibleIf
import units.UnitSystem
import survey.SurveyBundleModel

class ValuePickerDialog : DefaultTransparentDialogFragment() {
    private var _binding: DialogValuePickerBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the unparcelled model; it stays null when the argument key is absent.
     */
    private var surveyModel: SurveyBundleModel? = null

    private fun readArguments() {
        // With no arguments, the dialog dismisses before the pickers or buttons are set up.
        if (arguments == null) {
            dismiss()
        } else {
            arguments?.takeIf { it.containsKey("bundleSurveyBundleModel") }?.let {
                surveyModel = it.getParcelable("bundleSurveyBundleModel")
            }
            populatePickers()
            bindViews()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogValuePickerBinding.inflate(inflater, container, false)
        readArguments()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun bindViews() {
        val title: String = strings.valuePickerTitle
        val valueType: String = if (surveyModel?.isHeight() == true) {
            strings.valuePickerHeight
        } else {
            strings.valuePickerWeight
        }

        // Every "%s" in the title text is replaced by the height or weight word.
        binding.titleTv.text = title.replace("%s", valueType)

        binding.cancelTv.text = strings.valuePickerCancel
        binding.cancelTv.setOnClickListener(::onCancelClicked)
        binding.submitTv.text = strings.valuePickerSubmit
        binding.submitTv.setOnClickListener(::onConfirmClicked)
    }

    /**
     * Empty, so a connection change takes no action here.
     */
    override fun onConnectionChanged(isConnected: Boolean) { }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onConfirmClicked(view: View) {
        dismiss()
        if (surveyModel?.isHeight() == true) {
            if (surveyModel?.height?.unit == UnitSystem.METRIC) {
                surveyModel?.height?.value = binding.primaryPicker.value
            } else {
                // Imperial height is split into feet (primary) and inches (secondary)
                surveyModel?.height?.setFeetAndInches(binding.primaryPicker.value, binding.secondaryPicker.value)
            }
            // The callback receives the model's height after the update above.
            surveyModel?.onHeightChanged?.invoke(surveyModel?.height)
        } else {
            // Weight uses only the primary picker, whatever its unit.
            surveyModel?.weight?.value = binding.primaryPicker.value
            surveyModel?.onWeightChanged?.invoke(surveyModel?.weight)
        }

    }

    private fun populatePickers() {
        val mainPicker = binding.primaryPicker

        if (surveyModel?.isHeight() == true) {
            // The !! calls need a model whose chosen measure has min, max and value set; a null in
            // any of them throws here.
            mainPicker.minValue = surveyModel?.height?.min!!
            mainPicker.maxValue = surveyModel?.height?.max!!
            val units = if (surveyModel?.height?.unit == UnitSystem.METRIC) {
            strings.centimeterShort
        } else {
            strings.feetShort
        }

        // The range is inclusive: min 150 and max 152 give 3 labels, "150", "151" and "152", each
        // followed by the unit text.
        val numberOfNumbers = mainPicker.maxValue - mainPicker.minValue + 1;
            val numbers = arrayOfNulls<String>(numberOfNumbers)

            for (i in 0 until numberOfNumbers) {
                numbers[i] = ((surveyModel?.height?.min!!) + i).toString() + " " + units
            }

            // NumberPicker shows these labels in place of the raw numbers, so the array length has
            // to cover the whole min-to-max range.
            mainPicker.displayedValues = numbers
            mainPicker.value = surveyModel?.height?.value!!
        } else {
            mainPicker.minValue = surveyModel?.weight?.min!!
            mainPicker.maxValue = surveyModel?.weight?.max!!
            val units = if (surveyModel?.weight?.unit == UnitSystem.METRIC) {
                strings.kilogramShort
            } else {
                strings.poundShort
            }

            val numberOfNumbers = mainPicker.maxValue - mainPicker.minValue + 1;
            val numbers = arrayOfNulls<String>(numberOfNumbers)

            for (i in 0 until numberOfNumbers) {
                numbers[i] = ((surveyModel?.weight?.min!!) + i).toString() + " " + units
            }

            mainPicker.displayedValues = numbers
            mainPicker.value = surveyModel?.weight?.value!!
        }

        val secPicker = binding.secondaryPicker

        // The inch picker is filled for every height but shown only when the height unit is
        // imperial; for a weight it is left as inflated.
        if (surveyModel?.isHeight() == true) {
            secPicker.minValue = 0
            // Twelve inch positions, 0 through 11, each labelled with the inch unit text.
            secPicker.maxValue = 11

            val numberOfNumbers = secPicker.maxValue - secPicker.minValue + 1;
            val numbers = arrayOfNulls<String>(numberOfNumbers)

            for (i in 0 until numberOfNumbers) {
                numbers[i] = i.toString() + " " + strings.inchShort
            }

            secPicker.displayedValues = numbers
            secPicker.value = surveyModel?.height?.inches!!
            secPicker.setVisibleIf(surveyModel?.height?.unit == UnitSystem.IMPERIAL)
        }
    }
}
