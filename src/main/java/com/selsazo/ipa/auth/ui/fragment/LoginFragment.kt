/*
 * Runs the email-and-password login form: typing in either field re-checks both to switch the
 * submit button, and the button or the keyboard's Done action sends an OAuth password-grant
 * request through the view model after validateInputs passes. The reply comes back through
 * userLoginLiveData, which is observed for the view's lifetime. An error puts the server's first
 * message for each field under that input, while success stores the OAuth response and requests
 * the user profile. binding is usable only between onCreateView and onDestroyView.
 */
package com.selsazo.ipa.auth.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.selsazo.ipa.R
import app.ui.binding.FragmentLoginBinding
import helpers.InputType
import helpers.checkPasswordRules
import helpers.hideKeyboard
import helpers.isValidEmail
import helpers.setUnderlinedText
import oauth.OauthResponseModel
import auth.LoginPostModel
import network.BaseResponse

class LoginFragment : AuthBaseFragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
    }

    override fun setObservers() {
        super.setObservers()
        viewModel.userLoginLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            when (it) {
                is BaseResponse.Error -> {
                    // The server's username errors go under the email field, since the email is
                    // sent as username. Only the first message of each list is shown, and a
                    // missing list gives null, which clears that field's error.
                    binding.emailInput.setError(it.error?.errors?.username?.get(0))

                    binding.passwordInput.setError(it.error?.errors?.password?.get(0))

                    // Ends the loading state set by attemptLogin so the form can be used again.
                    setMainLoading(false)
                }

                is BaseResponse.Success -> {
                    // Success for this request is cast to OauthResponseModel, and the response is
                    // stored before the profile fetch starts.
                    val data = it.value as OauthResponseModel

                    viewModel.saveOAuthResponse(data)
                    viewModel.fetchUserProfile()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        setupViews()

        setupToolbar()

        // Runs on every view creation, so a message in the arguments shows again whenever the view
        // is recreated, for example on return from the back stack.
        showPendingToast()

        return binding.root
    }

    override fun onDestroy() {
        // lifecycleScope is already cancelled here, so this runs directly; a rotation keeps the
        // view model for the new screen, so only a real end cancels its scope.
        if (!requireActivity().isChangingConfigurations) viewModel.cancelScope()
        super.onDestroy()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Offline forces the button inactive regardless of the fields; back online, the state is
        // recomputed from them.
        if (isAdded) {
            if (isConnected) {
                updateLoginButton()
            } else {
                binding.submitBtn.setIsActive(false)
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(strings.loginToolbar)
            setLeftButton { findNavController().popBackStack() }
        }
    }

    // Shows a message passed in through the fragment arguments, if any
    private fun showPendingToast() {
        val bundle = arguments

        bundle?.let {
            if (it.containsKey("bundleToastMsg")) {
                showMainEvent(arguments?.getString("bundleToastMsg").toString())
            }
        }
    }

    fun setupViews() {
        binding.noAccountTv.apply {
            setUnderlinedText(strings.loginNoAccount)
            setOnClickListener {
                // Pops everything above welcomeFragment but keeps it, so Back from account
                // creation returns to the welcome screen rather than to this form.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.welcomeFragment, false).build()
                findNavController()
                    .navigate(R.id.createAccountFragment, null, options)
            }
        }

        binding.submitBtn.apply {
            setIsActive(false)
            setText(strings.loginSubmit)
            setClickListener { attemptLogin() }
        }

        binding.googleTv.text = strings.loginGoogleLogin
        binding.googleLogin.setOnClickListener {
            signInWithGoogle()
        }

        binding.orLabelTv.text = strings.loginOrLabel

        binding.emailInput.apply {
            setLabel(strings.loginEmailLabel)
            setHint(strings.loginEmailHint)
            setInputType(InputType.EMAIL)

            // Both watchers call updateLoginButton, which checks both fields, so the button
            // follows the whole form.
            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateLoginButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding.passwordInput.apply {
            setupPasswordToggle()
            setImeActionDone()

            setLabel(strings.loginPasswordLabel)
            setHint(strings.loginPasswordHint)
            setInputType(InputType.PASSWORD)

            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateLoginButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            binding.inputEt.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done submits like the button. Returning true consumes the action, and
                    // attemptLogin still validates first.
                    attemptLogin()
                    true
                } else {
                    false
                }
            }
        }

        binding.forgotPasswordLabelTv.apply {
            setUnderlinedText(strings.loginForgotPass)
            setOnClickListener {
                findNavController()
                    .navigate(R.id.resetPasswordFragment)
            }
        }
    }

    private fun updateLoginButton() {
        // Example: an email that passes and a password that fails give true && false, which keeps
        // the button inactive.
        val emailValid = isValidEmail(binding.emailInput.getText()).first
        val pwdValid = checkPasswordRules(binding.passwordInput.getText()).first

        binding.submitBtn.setIsActive(emailValid && pwdValid)
    }

    private fun validateInputs(): Boolean {
        var valid = true

        // The email decision uses the second element of the pair and shows a field error. The
        // password below uses the first element and sets no error, so a failing password only
        // returns false.
        val emailValid = isValidEmail(binding.emailInput.getText()).second
        if (!emailValid) {
            binding.emailInput.setError(strings.loginEmailError)
            valid = false
        } else {
            binding.emailInput.setError(null)
        }

        val pwdValid = checkPasswordRules(binding.passwordInput.getText()).first

        return valid && pwdValid
    }

    private fun attemptLogin() {
        if (validateInputs()) {
            hideKeyboard(binding.root)
            setMainLoading(true)
            // grantType "password" is the OAuth resource-owner password grant, with the email sent
            // as the username; the result arrives through userLoginLiveData.
            viewModel.login(
                loginPostModel = LoginPostModel(
                    grantType = "password",
                    username = binding.emailInput.getText(),
                    password = binding.passwordInput.getText()
                )
            )

            // Clears errors from earlier attempts once the request is sent.
            binding.emailInput.setError(null)
            binding.passwordInput.setError(null)
        }
    }
}
