/*
 * Lets the user choose a gender from three buttons, prefilled from the profile in the
 * activity-scoped ProfileViewModel. Save maps the checked button to "female", "male" or "other"
 * and passes it to updateGender while the loader shows. The save listener is removed on the first
 * tap. onDestroyView hides the loader and drops the binding. Losing the connection dismisses the
 * dialog.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.GenderDialogBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ProfileViewModel

internal class GenderDialog : DefaultTransparentDialogFragment() {

    private var _binding: GenderDialogBinding? = null

    private val viewModel by activityViewModel<ProfileViewModel>()

    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (isAdded && !isConnected) dismiss()
    }

    fun setupViews() {
        binding.header.title.text = strings.genderDialogChooseGender

        binding.maleButton.apply {
            text = strings.genderDialogMale
            // The comparison is exact and case-sensitive. A stored gender matching none of "male",
            // "female" or "other" leaves every button unchecked.
            isChecked = viewModel.profile.gender.equals("male")
        }

        binding.femaleButton.apply {
            text = strings.genderDialogFemale
            isChecked = viewModel.profile.gender.equals("female")
        }

        binding.otherButton.apply {
            text = strings.genderDialogOther
            isChecked = viewModel.profile.gender.equals("other")
        }

        binding.footer.cancelButton.apply {
            text = strings.genderDialogCancel
            setOnClickListener { onCancelClick(it) }
        }

        binding.footer.saveButton.apply {
            text = strings.genderDialogSaveChanges
            setOnClickListener { onSaveClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = GenderDialogBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSaveClick(v: View) {
        // Removing the listener stops a second save. Nothing restores it while this view exists.
        v.setOnClickListener(null)
        saveGender()
    }

    private fun saveGender() {
        // Female is tested before male. Any other case, including no button checked, is sent as
        // "other".
        val gender = when {
            binding.femaleButton.isChecked -> "female"
            binding.maleButton.isChecked -> "male"
            else -> "other"
        }

        showLoader(true)
        viewModel.updateGender(gender)
    }

    fun observeViewModel() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the loader that saveGender may have shown, after the base class has handled the
        // view's destruction.
        showLoader(false)
        _binding = null
    }

}
