/*
 * Presents a prompt to join a group by its id, with options to close or skip it. The submit button
 * starts inactive and is switched on or off as the text changes, following validateGroupId.
 * Joining sends an AddToGroupRequest through JoinGroupViewModel. On success it refreshes the
 * activity-scoped DashboardViewModel and dismisses; on error it shows the first pin message and
 * reopens the form. Closing or skipping instead sets hasSeenJoinGroupDialog on the current profile
 * and sends it through updateProfile. Any non-null reply to that update hides the loader and
 * dismisses the dialog.
 */
package com.selsazo.ipa.dashboard.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment as BaseDialog
import button.ButtonSize
import com.selsazo.ipa.util.network.model.BaseResponseModel
import app.ui.binding.JoinGroupDialogBinding
import input.InputEnvironment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.model.UserProfileModel
import dashboard.model.AddToGroupRequest
import network.BaseResponse
import helpers.InputType
import helpers.disableChildren
import helpers.enableChildren
import helpers.setUnderlinedText
import helpers.validateGroupId
import viewmodel.DashboardViewModel
import viewmodel.JoinGroupViewModel

class JoinGroupDialog : BaseDialog() {

    private var _binding: JoinGroupDialogBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private val joinViewModel: JoinGroupViewModel by viewModel()
    private val dashboardViewModel: DashboardViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = JoinGroupDialogBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
    }

    override fun onConnectionChanged(isAvailable: Boolean) {
        if (isAdded && !isAvailable) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setupViews() {
        // Both the close icon and the skip link mark the join-group dialog as seen, without sending
        // a pin.
        binding.closeIcon.setOnClickListener { markDialogSeen() }

        binding.title.text       = strings.joinGroupDialogJoinTheGroup
        binding.description.text = strings.jointGroupDialogReceiveEmail
        binding.joinGroupInput.run {
            setEnvironment(InputEnvironment.DIALOG)
            setHint(strings.jointGroupDialogEnterGroupId)
            setInputType(InputType.TEXT)

            // Every text change re-runs validateInput, so the submit button's active state always
            // follows the current text.
            binding.inputEt.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(c: CharSequence, s: Int, cnt: Int, after: Int) = Unit
                    override fun onTextChanged(c: CharSequence, s: Int, before: Int, cnt: Int) = validateInput()
                    override fun afterTextChanged(s: Editable) = Unit
                },
            )
        }
        binding.skip.run {
            setUnderlinedText(strings.joinGroupDialogSkip)
            setOnClickListener { markDialogSeen() }
        }
        binding.submitButton.run {
            setSize(ButtonSize.SMALL)
            text = strings.joinGroupDialogJoinGroup
            // Inactive until the typed text passes validateGroupId.
            setIsActive(false)
            setOnClickListener { performJoin() }
        }
    }

    private fun markDialogSeen() {
        // Sets the flag on the profile returned by the dashboard view model and sends it for
        // update; the reply is handled in handleProfileUpdateResult, which then closes the dialog.
        val profile = dashboardViewModel.getUserProfile()
        profile.hasSeenJoinGroupDialog = true
        joinViewModel.updateProfile(profile)
    }

    private fun validateInput() {
        // isValid equals the first element of validateGroupId's result.
        val isValid =  when {
            !validateGroupId(binding.joinGroupInput.getText()).first -> false
            else -> true
        }
        binding.submitButton.setIsActive(isValid)

        // Invalid text clears the input's error instead of showing one, so the inactive button is
        // the only sign of invalid input here.
        if (!isValid) {
            binding.joinGroupInput.setError(null)
        }
    }

    private fun performJoin() {
        showLoader(true)
        // There is no in-flight flag here; repeat taps are held off by the inactive button and the
        // disabled children until an Error reply re-enables them.
        setSubmitEnabled(false)
        binding.root.disableChildren()

        joinViewModel.addToGroup(
            AddToGroupRequest(pin = binding.joinGroupInput.getText()),
        )
        binding.joinGroupInput.setError(null)
    }

    private fun observeViewModels() {
        joinViewModel.addToGroupResult.observe(viewLifecycleOwner) { result -> handleJoinResult(result) }
        joinViewModel.updateProfileResult.observe(viewLifecycleOwner) { result -> handleProfileUpdateResult(result) }
    }

    private fun handleJoinResult(result: BaseResponse?) {
        showLoader(false)

        // Results other than Success or Error, including null, only hide the loader and leave the
        // form disabled.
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
                // Reactivates the form and submit so a corrected pin can be entered and retried.
                binding.root.enableChildren()
                setSubmitEnabled(true)
            }

            else -> {}
        }
    }

    private fun handleProfileUpdateResult(result: BaseResponse?) {
        // A null result is ignored, so the loader stays as it was and the dialog stays open.
        if (result == null) return

        when (result) {
            is BaseResponse.Error -> showMessage(result)

            is BaseResponse.Success -> {
                // Both casts use as, so a payload of any other shape throws ClassCastException
                // instead of being skipped.
                val response = result.data as BaseResponseModel<*>
                val profile = response.data as UserProfileModel
                dashboardViewModel.updateUserProfile(profile)
            }

            else -> {}
        }
        // Reached for Error, Success and any other non-null result alike, so the dialog closes
        // even after a failed update has been reported through showMessage.
        showLoader(false)
        dismiss()
    }

    /**
     * Toggles only the button's active state; the form's children are enabled and disabled
     * separately.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.setIsActive(enabled)
    }
}
