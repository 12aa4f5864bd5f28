/*
 * Drives the sign-up form: each of the four input fields re-runs every check on each keystroke to
 * switch the submit button, and the button or the keyboard's Done action sends the form through
 * the view model once validateInputs passes. The result comes back through createAccountLiveData,
 * which is observed for the view's lifetime. An error is shown as a message, while success starts
 * a Timer that moves to the login screen 1500 ms later. onCreateView must run first, because
 * setObservers, setupViews and every handler read binding, which is non-null only between
 * onCreateView and onDestroyView. Going offline forces the button inactive.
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
import androidx.navigation.fragment.findNavController
import com.selsazo.ipa.R
import app.ui.binding.CreateAccountBinding
import helpers.InputType
import helpers.checkNotEmpty
import helpers.checkPasswordRules
import helpers.hideKeyboard
import helpers.isValidEmail
import helpers.setUnderlinedText
import kotlinx.coroutines.launch
import auth.CreateAccountPostModel
import network.BaseResponse
import java.util.Timer
import java.util.TimerTask

class CreateAccountFragment : AuthBaseFragment() {

    /**
     * Holds the view binding only while the view exists; it is cleared in onDestroyView so the
     * fragment does not keep the destroyed view tree alive.
     */
    private var _binding: CreateAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run inside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    /** The pause before the login screen; cancelled when the fragment ends, so it never navigates a gone one. */
    private var timer: Timer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Hides the overlay loader that createAccount shows, so it does not stay up once this view
        // is gone mid-request.
        showOverlayLoader(false)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // isAdded skips callbacks that arrive while the fragment is detached. Offline forces the
        // button inactive whatever the fields hold. Back online, the state is recomputed from the
        // fields rather than simply switched on.
        if (isAdded) {
            if (isConnected) {
                updateSubmitButton()
            } else {
                binding.submitButton.setIsActive(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
    }

    override fun setObservers() {
        super.setObservers()
        viewModel.createAccountLiveData.observe(viewLifecycleOwner) {
            // Null values are ignored, so only an actual Error or Success reaches the branches
            // below.
            if (it == null) return@observe

            when (it) {
                is BaseResponse.Error -> {
                    showMessage(it)
                }

                // Give the success state a moment before switching to the login screen
                is BaseResponse.Success -> Timer().also { timer = it }.schedule(
                    object : TimerTask() {
                        // A TimerTask runs on the Timer's own background thread, while navigation
                        // must happen on the main thread, hence runOnUiThread.
                        override fun run() {
                            mainActivity.runOnUiThread {
                                // Popping up to welcomeFragment with inclusive false removes this
                                // form from the back stack but keeps the welcome screen, so Back
                                // on the login screen returns there and not to the finished form.
                                this@CreateAccountFragment.findNavController().navigate(
                                    R.id.loginFragment,
                                    null,
                                    NavOptions.Builder()
                                        .setPopUpTo(R.id.welcomeFragment, false)
                                        .build()
                                )
                            }
                        }
                    },
                    1500,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = CreateAccountBinding.inflate(inflater, container, false)

        // Views are wired here, before onViewCreated registers the observers, so the form is
        // complete before any result is handled.
        setupViews()

        setupToolbar()

        return binding.root
    }

    override fun onDestroy() {
        // Run directly: lifecycleScope is already cancelled once the lifecycle reaches DESTROYED,
        // before onDestroy. A rotation keeps the view model for the new screen, so only a real end
        // cancels its scope.
        if (!requireActivity().isChangingConfigurations) viewModel.cancelScope()
        timer?.cancel()
        super.onDestroy()
    }

    fun setupViews() {
        binding.haveAccountTv.apply {
            setUnderlinedText(strings.createAccountHaveAccount)
            // Uses the same back stack handling as after a successful sign-up: everything above
            // welcome is popped.
            setOnClickListener {
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.welcomeFragment, false).build()
                this@CreateAccountFragment.findNavController()
                    .navigate(R.id.loginFragment, null, options)
            }
        }

        binding.submitButton.apply {
            // Starts inactive because all fields start empty; only updateSubmitButton and
            // onConnectionChanged change it later.
            setIsActive(false)
            setText(strings.createAccountSubmit)
            setClickListener { createAccount() }
        }

        binding.googleTv.text = strings.createAccountGoogleSignup
        binding.googleSignup.setOnClickListener {
            signInWithGoogle()
        }
        applyClickableLinks(strings.createAccountExplanation, binding.explanationTv)
        binding.orLabelTv.text = strings.createAccountOrLabel

        binding.firstNameInput.apply {
            setLabel(strings.createAccountFirstNameLabel)
            setHint(strings.createAccountFirstNameHint)
            setInputType(InputType.TEXT)

            // Every field's watcher calls the same updateSubmitButton, which re-checks all four
            // fields, so the button follows the whole form and not only the field being typed in.
            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding.lastNameInput.apply {
            setLabel(strings.createAccountLastNameLabel)
            setHint(strings.createAccountLastNameHint)
            setInputType(InputType.TEXT)

            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding.emailInput.apply {
            setLabel(strings.createAccountEmailLabel)
            setHint(strings.createAccountEmailHint)
            setInputType(InputType.EMAIL)

            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding.passwordInput.apply {
            this.setupPasswordToggle()
            this.setImeActionDone()

            setLabel(strings.createAccountPasswordLabel)
            setHint(strings.createAccountPasswordHint)
            setInfo(strings.createAccountPasswordHelper)
            setInputType(InputType.PASSWORD)

            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Done on the keyboard submits just like the button. Returning true consumes the
            // action. createAccount() validates again, names included, so this path cannot skip the
            // checks.
            binding.inputEt.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    createAccount()
                    true
                } else {
                    false
                }
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(strings.createAccountToolbar)
            setLeftButton { this@CreateAccountFragment.findNavController().popBackStack() }
        }
    }

    private fun updateSubmitButton() {
        // Uses the first element of each check's pair. Example: first name "Ann", an empty last
        // name, and an email and password that pass give false for lastName, so the button stays
        // inactive until a last name is typed.
        val firstName = checkNotEmpty(binding.firstNameInput.getText()).first
        val lastName = checkNotEmpty(binding.lastNameInput.getText()).first
        val email = isValidEmail(binding.emailInput.getText()).first
        val password = checkPasswordRules(binding.passwordInput.getText()).first

        binding.submitButton.setIsActive(firstName && lastName && email && password)
    }

    private fun createAccount() {
        if (validateInputs()) {
            // The keyboard is hidden and the overlay loader is shown before the request;
            // onDestroyView clears the loader.
            hideKeyboard(binding.root)
            showOverlayLoader(true, strings.createAccountCreatingAccount)
            // lifecycleScope starts on the main thread and runs at once, so the four field values
            // are read before the errors below are cleared. The outcome arrives through
            // createAccountLiveData, not from this call.
            lifecycleScope.launch {
                viewModel.createAccount(
                    createAccountPostModel = CreateAccountPostModel(
                        firstName = binding.firstNameInput.getText(),
                        lastName = binding.lastNameInput.getText(),
                        email = binding.emailInput.getText(),
                        password = binding.passwordInput.getText()
                    )
                )
            }

            // Clears field errors left from earlier attempts once the request is under way.
            binding.emailInput.setError(null)
            binding.passwordInput.setError(null)
            binding.firstNameInput.setError(null)
            binding.lastNameInput.setError(null)
        }
    }

    /**
     * Only email and password get field errors here; an empty name blocks the request without one,
     * as it keeps the button inactive. Both checks always run, so both errors can show at once.
     */
    private fun validateInputs(): Boolean {
        // Names decide on the first element of each pair, the same element the button uses, while
        // email and password below decide on the second.
        var valid = checkNotEmpty(binding.firstNameInput.getText()).first &&
            checkNotEmpty(binding.lastNameInput.getText()).first

        val emailValid = isValidEmail(binding.emailInput.getText()).second
        if (!emailValid) {
            binding.emailInput.setError(strings.createAccountEmailError)
            valid = false
        } else {
            binding.emailInput.setError(null)
        }

        val pwdValid = checkPasswordRules(binding.passwordInput.getText()).second
        if (pwdValid == false) {
            binding.passwordInput.setError(strings.createAccountPasswordError)
            valid = false
        } else {
            binding.passwordInput.setError(null)
        }

        return valid
    }
}
