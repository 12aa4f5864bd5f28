/*
 * Edits the profile's first name, which is held in the activity-scoped ProfileViewModel.
 * setupViews fills the input with the current name and wires cancel and submit. On submit the text
 * is checked to be non-empty, and an error is shown if it is not. Otherwise submit is disarmed,
 * the keyboard is hidden, the loader is shown and updateFirstName receives the text. onDestroyView
 * hides the loader and drops the binding.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.FirstNameDialogBinding
import helpers.InputType
import helpers.checkNotEmpty
import helpers.hideKeyboard
import input.InputEnvironment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ProfileViewModel

internal class FirstNameDialog : DefaultTransparentDialogFragment() {

    private var _binding: FirstNameDialogBinding? = null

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
        binding.header.title.text = strings.firstNameDialogEdit
        binding.firstNameTitle.text = strings.firstNameDialogRequired

        // When firstName is null, this whole block is skipped. The input then gets neither the
        // DIALOG environment nor the TEXT input type, not just no initial text.
        viewModel.profile.firstName?.let {
            binding.firstNameInput.apply {
                setEnvironment(InputEnvironment.DIALOG)
                setText(it)
                setInputType(InputType.TEXT)
            }
        }

        binding.footer.cancelButton.apply {
            text = strings.firstNameDialogCancel
            setOnClickListener { onCancelClick(it) }
        }

        binding.footer.submitButton.apply {
            text = strings.firstNameDialogSaveChanges
            setOnClickListener { onSubmitClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FirstNameDialogBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        submitName()
    }

    private fun validateInput(): Boolean {
        // Only the first element of checkNotEmpty's result is used as the verdict.
        val isValid = binding.firstNameInput.getText().checkNotEmpty().first
        // Passing null on valid input clears the message left by an earlier failed attempt.
        binding.firstNameInput.setError(if (!isValid) strings.firstNameDialogEmpty else null)
        return isValid
    }

    private fun submitName() {
        // On invalid input the submit listener stays in place, so the user can correct the text
        // and retry.
        if (validateInput()) {
            // The listener is removed before the request so a second tap cannot send another
            // update.
            binding.footer.submitButton.setOnClickListener(null)
            binding.root.hideKeyboard()
            showLoader(true)
            // Sends the text as it stands at this moment, after it passed validation.
            viewModel.updateFirstName(binding.firstNameInput.getText())
        }
    }

    private fun observeViewModel() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the loader that submitName may have shown.
        showLoader(false)
        _binding = null
    }

}
