/*
 * Acts as the startup screen that decides where the app goes next, driven by LiveData results from
 * the view model. Creating the view requests translations. A successful result either opens the
 * force-update screen or checks the stored OAuth session, which leads to a token refresh, a
 * profile fetch or the welcome screen. A refreshed token is saved and then also leads to the
 * profile fetch. A loaded profile is saved before the dashboard opens. Every error result goes to
 * showMessage, and a restored connection restarts the chain from translations.
 */
package com.selsazo.ipa.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.base.BaseFragment
import app.main.viewmodel.MainFragmentViewModel
import app.profile.model.UserProfileModel
import app.store.AppContainer
import app.strings.LocalizedStrings as TranslateModel
import app.ui.binding.FragmentMainBinding
import helpers.getFragmentDrawable
import auth.LoginPostModel
import com.selsazo.ipa.R
import com.selsazo.ipa.util.network.model.BaseResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.BaseResponse
import oauth.OauthResponseModel
import oauth.hasSession
import oauth.isTokenValid
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainFragment : BaseFragment() {

    private val viewModel: MainFragmentViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while its
     * view is gone.
     */
    private var binding: FragmentMainBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val requireBinding: FragmentMainBinding
        get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        // The translation request starts before any observers exist. LiveData hands its latest
        // value to an observer once that observer becomes active, so a result that arrives early
        // still reaches handleTranslateResult.
        refreshData()
        setLogo()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // lifecycleScope is already cancelled here, so this runs directly; a rotation keeps the
        // view model for the new screen, so only a real end cancels its scope.
        if (!requireActivity().isChangingConfigurations) viewModel.cancelRequests()
        super.onDestroy()
    }

    fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers along with the view, so no
        // handler runs while binding is null.
        viewModel.getUserProfileLiveData().observe(viewLifecycleOwner) { result ->
            handleProfileResult(result)
        }

        viewModel.getTranslateLiveData().observe(viewLifecycleOwner) { result ->
            handleTranslateResult(result)
        }

        viewModel.getTokenLiveData().observe(viewLifecycleOwner) { result ->
            handleOauthResult(result)
        }
    }


    override fun onConnectionChanged(isConnected: Boolean) {
        // isAdded skips callbacks that arrive while the fragment is detached. A reconnect reruns
        // the whole startup chain from the translation request.
        if (isAdded && isConnected) {
            refreshData()
        }
    }

    // PRIVATE SECTION

    private fun refreshData() {
        viewModel.fetchTranslateData()
    }

    fun setLogo() {
        requireBinding.splashLogoIv.setImageDrawable(
            getFragmentDrawable(
                this,
                R.drawable.logo_metadoc
            )
        )
    }


    private fun handleOauthResult(result: BaseResponse?) {
        when (result) {
            is BaseResponse.Error -> showMessage(result)
            is BaseResponse.Success -> {
                // The refreshed tokens are saved before the profile fetch, which joins the same
                // path that a still-valid session takes in checkSessionToken.
                viewModel.saveOAuthResponse(result.value as OauthResponseModel)
                viewModel.fetchUserProfile()
            }

            else -> {}
        }
    }

    private fun handleTranslateResult(result: BaseResponse?) {
        when (result) {
            is BaseResponse.Error -> showMessage(result)
            is BaseResponse.Success -> {
                viewModel.saveTranslateModel(result.value as TranslateModel)

                if (isForceUpdateRequired()) {
                    val navOptions =
                        navOptions {
                            // inclusive = false keeps this screen beneath the force-update screen,
                            // so going back returns here and, with a new view, fetches
                            // translations again.
                            popUpTo(R.id.mainFragment) {
                                inclusive = false
                                saveState = false
                            }
                        }
                    findNavController().navigate(
                        R.id.forceUpdateFragment,
                        null,
                        navOptions
                    )
                } else {
                    checkSessionToken()
                }
            }

            else -> {}
        }
    }


    private fun handleProfileResult(result: BaseResponse?) {
        when (result) {
            is BaseResponse.Error -> showMessage(result)
            is BaseResponse.Success -> {
                // The success value is unwrapped twice: first the response body, then its data
                // field as the profile.
                val value = result.value as BaseResponseModel<*>
                val model = value.data as UserProfileModel
                // lifecycleScope follows the fragment, not its view. After saving, a one-second
                // pause comes before the dashboard navigation, and inclusive = true removes this
                // screen so that back does not return to it.
                lifecycleScope.launch {
                    viewModel.saveUserProfileModel(model)
                    delay(1000)
                    val navOptions =
                        navOptions {
                            popUpTo(R.id.mainFragment) {
                                inclusive = true
                                saveState = false
                            }
                        }
                    findNavController().navigate(
                        R.id.dashboardFragment,
                        null,
                        navOptions
                    )
                }
                // This call does not wait for the coroutine above, so the activity receives the
                // profile before the delay and the navigation finish.
                mainActivity.initUserProfile(model)
            }

            else -> {}
        }
    }

    private fun checkSessionToken() {
        try {
            val sessionToken = AppContainer.instance.getOauthResponse()
            if (sessionToken.hasSession()) {
                // A stored session whose token is no longer valid is renewed with the
                // refresh_token grant. handleOauthResult then saves the result and fetches the
                // profile.
                if (!sessionToken.isTokenValid()) {
                    viewModel.refreshToken(
                        LoginPostModel(
                            grantType = "refresh_token",
                            refreshToken = sessionToken.refreshToken
                        )
                    )
                } else {
                    viewModel.fetchUserProfile()
                }
            } else {
                // Without a session the screen stays for 1500 ms, then fades to the welcome screen
                // and is removed from the back stack.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1500)
                    val navOptions =
                        navOptions {
                            popUpTo(R.id.mainFragment) {
                                inclusive = true
                                saveState = false
                            }
                            anim {
                                enter = android.R.anim.fade_in
                                exit = android.R.anim.fade_out
                            }
                        }
                    findNavController().navigate(
                        R.id.welcomeFragment,
                        null,
                        navOptions
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the container or the session checks is only logged, so no request
            // or navigation follows from this call.
            Timber.e(e)
        }
    }

    private fun isForceUpdateRequired(): Boolean {
        try {
            // True only when applicationVersionCode parses to an integer above 271: "272" gives
            // true and "271" gives false. A non-numeric value throws NumberFormatException, which
            // is logged, and the method then returns false.
            return 271 < strings.applicationVersionCode.toInt()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

}
