/*
 * Shows a dialog where the user types a group id and asks to be added to that group. Tapping
 * submit first checks the text locally. It then shows the loader, locks the form and sends an
 * AddToGroupRequest through EnterGroupIdViewModel. The reply comes back through the result stream
 * observed from onViewCreated. On success the activity-scoped DashboardViewModel is refreshed and
 * the dialog closes; on error the first pin message from the response is shown and the form is
 * unlocked. The canSubmit flag keeps a second request from starting while one is pending.
 */
package com.selsazo.ipa.dashboard.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment as BaseDialog
import app.ui.binding.EnterGroupIdDialogBinding
import input.InputEnvironment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import dashboard.model.AddToGroupRequest
import network.BaseResponse
import helpers.InputType
import helpers.disableChildren
import helpers.enableChildren
import helpers.validateGroupId
import viewmodel.DashboardViewModel
import viewmodel.EnterGroupIdViewModel

class EnterGroupIdDialog : BaseDialog() {

    private var _binding: EnterGroupIdDialogBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private val dashboardViewModel: DashboardViewModel by activityViewModel()
    private val submitViewModel: EnterGroupIdViewModel by viewModel()
    /**
     * False from the moment a request is sent until handleResult receives an Error, or until
     * bindContent runs again.
     */
    private var canSubmit = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EnterGroupIdDialogBinding.inflate(inflater, container, false)
        bindContent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult()
    }

    override fun onConnectionChanged(isAvailable: Boolean) {
        // Closes the dialog on loss of connection, but only while the fragment is still attached.
        if (isAdded && !isAvailable) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun bindContent() {
        binding.title.text        = strings.enterGroupIdTitle
        binding.description.text  = strings.enterGroupIdMessage

        binding.joinGroupInput.run {
            setEnvironment(InputEnvironment.DIALOG)
            setHint(strings.enterGroupIdHint)
            setInputType(InputType.TEXT)
        }
        binding.footer.cancelTv.run {
            text = strings.commonCancel
            setOnClickListener { dismiss() }
        }
        binding.footer.submitTv.run {
            text = strings.joinGroupDialogJoinGroup
            setOnClickListener { submit() }
        }
        canSubmit = true
    }

    private fun submit() {
        // Validation runs before the canSubmit check, so a tap during a pending request still
        // refreshes the error shown on the input.
        if (!validateInput()) return
        if (!canSubmit) return

        showLoader(true)
        canSubmit = false
        binding.root.disableChildren()

        submitViewModel.addToGroup(
                AddToGroupRequest(pin = binding.joinGroupInput.getText()),
        )

        // Clears any earlier error once the request is sent; an Error reply sets a new one in
        // handleResult.
        binding.joinGroupInput.setError(null)
    }

    private fun validateInput(): Boolean {
        // Only the first element of the pair returned by validateGroupId decides validity.
        val isValid = validateGroupId(binding.joinGroupInput.getText()).first
        if (isValid) {
            binding.joinGroupInput.setError(null)
        } else {
            binding.joinGroupInput.setError(strings.enterGroupIdInput)
        }
        return isValid
    }

    private fun observeResult() {
        submitViewModel.addToGroupResult.observe(viewLifecycleOwner) { result -> handleResult(result) }
    }

    private fun handleResult(result: BaseResponse?) {
        showLoader(false)

        // Results other than Success or Error, including null, only hide the loader and leave the
        // form disabled with canSubmit still false.
        when (result) {
            is BaseResponse.Success -> {
                dashboardViewModel.refresh()
                showMainPayload(strings.joinGroupDialogMessageSuccess)
                dismiss()
            }

            is BaseResponse.Error -> {
                // The safe-call chain yields null when error, errors or pin is missing, and
                // passing that null clears the input's error.
                val errorMsg = result.error?.errors?.pin?.get(0)
                binding.joinGroupInput.setError(errorMsg)
                binding.root.enableChildren()
                canSubmit = true
            }

            else -> {}
        }
    }

}
