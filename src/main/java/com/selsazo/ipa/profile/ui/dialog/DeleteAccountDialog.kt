/*
 * Shows a confirmation dialog for deleting the account and reacts to the result of the request
 * sent through DeleteAccountViewModel. onCreateView inflates the binding and sets the texts and
 * button listeners, then onViewCreated starts observing the view model's state. Confirm removes
 * its own listener, shows the loader and calls deleteAccount. Each non-null state hides the
 * loader, then either shows the error and re-arms confirm, or calls logout on success. Losing the
 * connection dismisses the dialog.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.DialogBasicBinding
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DeleteAccountViewModel

internal class DeleteAccountDialog : DefaultTransparentDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the dialog's
     * view exists.
     */
    private var _binding: DialogBasicBinding? = null

    private val viewModel by viewModel<DeleteAccountViewModel>()

    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // dismiss is only called while the fragment is attached, since connection changes can
        // arrive when it is not.
        if (isAdded && !isConnected) dismiss()
    }

    fun setupViews() {
        binding.itemHeader.title.text = strings.deleteAccountDelete
        binding.descriptionTv.text = strings.deleteAccountAreYouSure

        binding.itemFooter.cancelButton.apply {
            text = strings.deleteAccountCancel
            setOnClickListener(::onCancelClick)
        }

        binding.itemFooter.confirmButton.apply {
            text = strings.deleteAccountDeleteCaps
            setOnClickListener(::onDeleteClick)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBasicBinding.inflate(inflater, container, false)
        // Must run after the inflate above, because setupViews reads binding.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // Requires the binding to still be set at this point
        binding.itemFooter.confirmButton
        super.onDestroyView()
        _binding = null
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onDeleteClick(v: View) {
        // Removing the listener blocks a second delete request while one is running. An error
        // restores it, so the delete can be retried.
        binding.itemFooter.confirmButton.setOnClickListener(null)
        showLoader(true)
        viewModel.deleteAccount()
    }

    fun observeViewModel() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
        // matters because onViewState writes to binding.
        viewModel.state.observe(viewLifecycleOwner, ::onViewState)
    }

    private fun onViewState(state: BaseResponse?) {
        // A null state is ignored, and the loader keeps its current visibility.
        state ?: return
        showLoader(false)
        when (state) {
            is BaseResponse.Error -> {
                showMessage(state)
                binding.itemFooter.confirmButton.setOnClickListener(::onDeleteClick)
            }
            is BaseResponse.Success -> logout()
        }
    }

}
