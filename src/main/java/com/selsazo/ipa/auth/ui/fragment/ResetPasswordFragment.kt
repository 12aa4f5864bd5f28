/*
 * Collects an email, keeps the submit button active only while the entered text passes the first
 * flag of isValidEmail, and asks the view model to send a forgotten-password request. Each text
 * change stores the email and recomputes the button. The button and the keyboard's Done action
 * share one send path, which checks the second flag first. The result comes back through the view
 * model's live data, which clears loading and either shows an error on the input or shows a
 * message and navigates back.
 */
package com.selsazo.ipa.auth.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.selsazo.ipa.R
import app.ui.binding.FragmentResetPasswordBinding
import helpers.InputType
import helpers.hideKeyboard
import helpers.isValidEmail
import helpers.setUnderlinedText
import kotlinx.coroutines.launch
import auth.ForgottenPasswordPostModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import network.BaseResponse
import auth.viewmodel.ResetPasswordViewModel

class ResetPasswordFragment : BaseFragment() {

    private var _binding: FragmentResetPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: ResetPasswordViewModel by viewModel()

    /**
     * Holds the raw text from the last change, and this is what gets sent, while both checks read
     * the input's getText instead.
     */
    private var email = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        // Listeners are attached before the view is returned, so the first text change already
        // updates email and the button.
        setupViews()
        setupToolbar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties delivery to the view, so results stop once the
        // view is destroyed.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later reads of binding
        // throw.
        _binding = null
    }

    override fun onDestroy() {
        // lifecycleScope is already cancelled here, so this runs directly; a rotation keeps the
        // view model for the new screen, so only a real end cancels its scope.
        if (!requireActivity().isChangingConfigurations) viewModel.cancelScope()
        super.onDestroy()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Connection callbacks can arrive while the fragment is not attached, and those are
        // ignored.
        if (!isAdded) return
        if (isConnected) {
            updateButtonState()
        } else {
            // Going offline forces the button inactive whatever the email is; reconnecting
            // recomputes it from the current text.
            binding.submitBtn.setIsActive(false)
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            title = strings.resetPasswordToolbar
            setLeftButton { findNavController().navigateUp() }
        }
    }

    fun setupViews() {
        binding.descriptionTv.text = strings.resetPasswordDescription
        binding.rememberedTv.apply {
            setUnderlinedText(strings.resetPasswordRemembered)
            setOnClickListener(::onLoginClick)
        }
        binding.submitBtn.apply {
            setIsActive(false)
            setText(strings.resetPasswordSubmit)
            setClickListener { sendRecoveryLink() }
        }
        binding.emailInput.apply {
            setImeActionDone()
            setLabel(strings.resetPasswordEmailLabel)
            setHint(strings.resetPasswordEmailHint)
            setInputType(InputType.EMAIL)
            binding.inputEt.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        email = s.toString()
                        updateButtonState()
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })
                setOnEditorActionListener(::onEditorAction)
            }
        }
    }

    private fun onEditorAction(
        textView: TextView, actionId: Int, keyEvent: KeyEvent?
    ): Boolean {
        // Only Done is consumed and triggers sending; returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendRecoveryLink()
            return true
        }
        return false
    }

    /**
     * Pops the back stack up to and including loginFragment before navigating to it, so only one
     * login screen remains.
     */
    private fun onLoginClick(view: View) = findNavController().navigate(
        R.id.loginFragment, null,
        NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
    )

    private fun updateButtonState() {
        binding.submitBtn.setIsActive(binding.emailInput.getText().isValidEmail.first)
    }

    private fun sendRecoveryLink() {
        // A failing check sets the error text and returns before the keyboard is hidden or loading
        // starts.
        if (!validateEmail()) return
        hideKeyboard(binding.root)
        setMainLoading(true)
        lifecycleScope.launch {
            viewModel.sendForgottenPassword(ForgottenPasswordPostModel(email))
        }
        // Runs right after the launch, before any response, so an earlier error disappears while
        // the request is pending.
        binding.emailInput.setError(null)
    }

    private fun validateEmail(): Boolean {
        val isValid = binding.emailInput.getText().isValidEmail.second
        binding.emailInput.setError(if (isValid) null else strings.resetPasswordEmailError)
        return isValid
    }

    fun observeViewModel() {
        viewModel.resetResultLiveData.observe(viewLifecycleOwner, ::handleRecoveryResult)
    }

    private fun handleRecoveryResult(response: BaseResponse?) {
        // A null value returns early, so loading stays on until a real result arrives.
        response ?: return
        setMainLoading(false)
        when (response) {
            is BaseResponse.Error -> {
                binding.emailInput.setError(response.error?.message)
            }
            is BaseResponse.Success -> {
                showMainEvent(strings.resetPasswordPleaseCheck)
                findNavController().navigateUp()
            }
        }
    }

}
