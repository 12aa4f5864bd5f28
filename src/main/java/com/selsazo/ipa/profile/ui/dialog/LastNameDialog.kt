/*
 * Edits the profile's last name in a dialog that shares ProfileViewModel with its activity.
 * onCreateView inflates the binding and fills in the texts, the current name and both footer
 * actions. Saving checks that the field isn't empty, disables the save button, hides the keyboard,
 * shows a loader and passes the text to updateLastName. The binding exists only between
 * onCreateView and onDestroyView, and losing the connection while attached dismisses the dialog.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.LastNameDialogBinding
import helpers.InputType
import helpers.checkNotEmpty
import helpers.hideKeyboard
import input.InputEnvironment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ProfileViewModel

class LastNameDialog : DefaultTransparentDialogFragment() {
    private var _binding: LastNameDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so click handlers must not run
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!

    // Shared with the hosting activity
    private val viewModel: ProfileViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LastNameDialogBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns off the loader started by submitLastName before the binding is released.
        showLoader(false)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    fun bindViews() {
        binding.header.descriptionTv.text = strings.lastNameDialogEdit
        binding.lastNameTitle.text = strings.lastNameDialogRequired

        // The input is configured only when the profile already has a last name; with a null name
        // the field keeps its layout defaults.
        viewModel.profile.lastName?.let { lastName ->
            binding.lastNameInput.setEnvironment(InputEnvironment.DIALOG)
            binding.lastNameInput.setText(lastName)
            binding.lastNameInput.setInputType(InputType.TEXT)
        }

        binding.footer.cancelTv.text = strings.lastNameDialogCancel
        binding.footer.cancelTv.setOnClickListener(::onCancelClicked)

        binding.footer.submitTv.text = strings.lastNameDialogSaveChanges
        binding.footer.submitTv.setOnClickListener(::onSaveClicked)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (isAdded && !isConnected) {
            dismiss()
        }
    }

    private fun setupListeners() { }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onSaveClicked(view: View) = submitLastName()

    private fun validateInput(): Boolean {
        val isValid = binding.lastNameInput.getText().checkNotEmpty().first
        // A valid entry clears any earlier error, so a corrected field no longer shows the
        // empty-name message.
        binding.lastNameInput.setError(if (isValid) null else strings.lastNameDialogEmpty)
        return isValid
    }

    private fun submitLastName() {
        // An empty field stops here, and the save listener stays attached so the user can retry.
        if (!validateInput()) return
        // Prevent multiple clicks
        binding.footer.submitTv.setOnClickListener(null)
        hideKeyboard(binding.root)
        showLoader(true)

        viewModel.updateLastName(binding.lastNameInput.getText())
    }
}
