/*
 * Lets the user choose metric or imperial units for the profile with two checkable buttons, using
 * the activity's ProfileViewModel. bindViews preselects the button that matches the stored units,
 * then wires cancel to dismiss and save to saveUnits. saveUnits shows a loader and calls
 * updateUnits. Save detaches its own listener first, so each view sends one update.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.DialogUnitsBinding
import viewmodel.ProfileViewModel
import units.UnitSystem
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class UnitsDialog : DefaultTransparentDialogFragment() {
    private var _binding: DialogUnitsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window.
     */
    private val binding get() = _binding!!

    // Shared with the hosting activity
    private val viewModel: ProfileViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogUnitsBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Switches off the loader shown by saveUnits when the view goes away.
        showLoader(false)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    fun bindViews() {
        binding.header.descriptionTv.text = strings.unitsChooseGender

        // Both sides are lowercased, so stored units match regardless of case; a null or
        // unrecognised value leaves neither button checked.
        val currentUnit = viewModel.profile.units?.lowercase()
        if (currentUnit == UnitSystem.METRIC.toString().lowercase()) {
            binding.metricButton.isChecked = true
        } else if (currentUnit == UnitSystem.IMPERIAL.toString().lowercase()) {
            binding.imperialButton.isChecked = true
        }

        binding.imperialButton.text = strings.unitsImperial
        binding.metricButton.text = strings.unitsMetric

        binding.footer.cancelTv.text = strings.unitsCancel
        binding.footer.cancelTv.setOnClickListener(::onCancelClicked)
        binding.footer.submitTv.text = strings.unitsSaveChanges
        binding.footer.submitTv.setOnClickListener { v -> onSaveClicked(binding.footer.submitTv, v) }
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (isAdded && !isConnected) {
            dismiss()
        }
    }

    private fun setupListeners() { }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onSaveClicked(button: AppCompatTextView, view: View) {
        button.setOnClickListener(null)
        saveUnits()
    }

    private fun saveUnits() {
        // Anything other than a checked metric button saves IMPERIAL, including the case where
        // neither button is checked.
        val units = if (binding.metricButton.isChecked) {
            UnitSystem.METRIC
        } else {
            UnitSystem.IMPERIAL
        }
        showLoader(true)

        viewModel.updateUnits(units)
    }
}
