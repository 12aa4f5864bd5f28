/*
 * Shared base for authentication screens that runs Google sign-in and finishes the login. The
 * returned account's email goes to the view model as a social login, and the result comes back
 * through googleLoginLiveData. A success there stores the OAuth response and requests the profile,
 * which is handled when profileLiveData emits. Subclasses must call setObservers once the view
 * exists to connect these two steps. The class also turns placeholder text into clickable terms
 * and privacy links that open an in-app browser screen.
 */
package com.selsazo.ipa.auth.ui.fragment

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import browser.BrowserArgs as CustomBrowserModel
import com.selsazo.ipa.R
import oauth.OauthResponseModel
import app.profile.model.UserProfileModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import helpers.getFragmentColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import auth.LoginPostModel
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.viewmodel.AuthViewModel

open class AuthBaseFragment : BaseFragment() {

    /**
     * Resolved through Koin on first access and protected, so subclasses reach the same instance
     * the observers here listen to.
     */
    protected val viewModel: AuthViewModel by viewModel()
    private var googleAccount: GoogleSignInAccount? = null
    /**
     * Assigned only in launchGoogleSignIn, so reading it before a sign-in attempt throws.
     */
    private lateinit var googleSignInOptions: GoogleSignInOptions

    override fun onConnectionChanged(isConnected: Boolean) {}

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSignInResult(result)
    }

    private fun onSignInResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Only RESULT_OK reaches here. The account email is passed as accessToken with
                // grant type social and provider google, and the loading indicator is switched on
                // first.
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .result
                    .also { setMainLoading(true) }
                    .also {
                        viewModel.googleLogin(
                            LoginPostModel(
                                grantType = "social",
                                accessToken = it?.email,
                                provider = "google"
                            )
                        )
                    }
            }

            Activity.RESULT_CANCELED -> {
                // A cancelled picker shows a message, and any other result code is ignored.
                showMainPayload(strings.authBaseGoogleCanceled)
            }

            else -> {}
        }
    }

    /**
     * Rebuilds the options on each attempt, requesting an ID token for the web client and the
     * email. It stores the client on mainActivity, and signInWithGoogle reads the sign-in intent
     * from there right after.
     */
    private fun launchGoogleSignIn() {
        googleAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        mainActivity.googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
    }


    private fun observeAuthState(resource: BaseResponse?) {
        resource?.let { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // The success payload is cast to OauthResponseModel. It is saved before
                    // fetchUserProfile is called, and the profile result arrives in
                    // observeProfileState.
                    viewModel.saveOAuthResponse(response.value as OauthResponseModel)
                    viewModel.fetchUserProfile()
                }

                is BaseResponse.Error -> {
                    showMessage(response)
                }
                else -> {}
            }
        }
    }


    private fun observeProfileState(resource: BaseResponse?) {
        // Loading is cleared on every emission, including null and Error.
        setMainLoading(false)
        resource?.let { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // Expects a BaseResponseModel whose data is a UserProfileModel; any other
                    // shape throws ClassCastException.
                    val result = (response.value as BaseResponseModel<*>).data as UserProfileModel
                    // The profile is saved and then there is a one-second wait. Navigation then
                    // pops the back stack up to and including welcomeFragment, so Back from the
                    // dashboard does not return to these screens.
                    lifecycleScope.launch {
                        viewModel.saveUserProfileModel(result)
                        delay(1_000)
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.welcomeFragment, true).build()
                        findNavController()
                            .navigate(R.id.dashboardFragment, null, navOptions)
                    }

                    // Runs immediately, before the delayed navigation inside the coroutine.
                    mainActivity.initUserProfile(result)

                }

                is BaseResponse.Error -> {
                    showMessage(response)
                }
                else -> {}
            }
        }
    }

    fun signInWithGoogle() {
        // Does nothing when offline.
        if (isConnected()) {
            launchGoogleSignIn()
            signInLauncher.launch(mainActivity.googleSignInClient?.signInIntent)
        }
    }

    /**
     * Replaces %s1 and %s2 with the titles and styles each title as a link. For example, "Accept
     * %s1 and %s2" with Terms and Privacy becomes "Accept Terms and Privacy". Terms spans 7 to 12,
     * and Privacy is searched from 12, so it is found at 17. Both titles must appear, with privacy
     * after terms.
     */
    fun applyClickableLinks(containerText: String, textView: TextView) {
        val termsOfUse = strings.termsOfUse
        val privacyPolicy = strings.privacyPolicy

        val unified = containerText
            .replace("%s1", termsOfUse)
            .replace("%s2", privacyPolicy)

        val spannable = SpannableString(unified)

        // Styles the first occurrence of text found from fromIndex on and returns where it ends
        fun setLinkStyle(text: String, fromIndex: Int, action: (() -> Unit)?): Int {
            val start = spannable.indexOf(text, fromIndex)
            val end = start + text.length

            spannable.setSpan(
                createClickableSpan(action),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(getFragmentColor(R.color.primary_grey)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return end
        }

        val termsEnd = setLinkStyle(termsOfUse, 0, ::showTermsOfUse)
        setLinkStyle(privacyPolicy, termsEnd, ::showPrivacyPolicy)

        textView.setText(spannable, TextView.BufferType.SPANNABLE)
        // Needed so the ClickableSpan receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createClickableSpan(action: (() -> Unit)?): ClickableSpan {
        return object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // The superclass applies link styling, and underline is then forced on. The grey
                // ForegroundColorSpan decides the colour.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(v: View) {
                action?.invoke()
            }
        }
    }

    private fun showPrivacyPolicy() {
        // Opens the privacy page in customBrowserFragment, passing the model under the key
        // bundleCustomBrowser.
        val openLink = CustomBrowserModel(
            strings.privacyPolicyTitle,
            "https://api.provider.example/fixed_content/privacy-policy.html"
        )
        val bundle = bundleOf(
            "bundleCustomBrowser" to openLink
        )
        findNavController().navigate(R.id.customBrowserFragment, bundle)
    }

    private fun showTermsOfUse() {
        // Same as showPrivacyPolicy, but for the terms page.
        val openLink = CustomBrowserModel(
            strings.termsOfUseTitle,
            "https://api.provider.example/fixed_content/terms-of-service.html"
        )

        val bundle = bundleOf(
            "bundleCustomBrowser" to openLink
        )
        findNavController().navigate(R.id.customBrowserFragment, bundle)
    }

    /**
     * Open so subclasses can add observers. It uses viewLifecycleOwner, so call it only after the
     * view is created.
     */
    open fun setObservers() {
        viewModel.googleLoginLiveData.observe(viewLifecycleOwner, ::observeAuthState)
        viewModel.profileLiveData.observe(viewLifecycleOwner, ::observeProfileState)
    }

}
