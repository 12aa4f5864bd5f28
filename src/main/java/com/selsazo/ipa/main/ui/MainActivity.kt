/*
 * Hosts the navigation container, loader and overlay, and reacts to app-wide signals. onCreate
 * inflates the layout, creates the notification channel and connectivity snackbar, then starts
 * observers for connectivity while resumed, for logout signals and for the profile LiveData.
 * initUserProfile loads a profile and copies the device time zone and FCM token into it, marking
 * it dirty on any change; saveProfileIfDirty then writes it through the view model. Error
 * responses are routed by code to logout, a service-unavailable screen or a toast.
 */
package com.selsazo.ipa.main.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.ui.binding.ActivityMainBinding
import com.selsazo.ipa.R
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import app.network.ConnectionState as ConnectivityState
import connectivity.NetworkClient
import app.network.ConnectionMonitor.connectionState as connectivityState
import events.logoutSignals
import helpers.getContextColor
import helpers.getContextDrawable
import helpers.setVisibleIf
import helpers.showCustomToast
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger
import network.BaseResponse
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.model.UserProfileModel
import app.store.AppContainer
import app.strings.LocalizedStrings
import app.main.viewmodel.MainActivityViewModel
import java.util.TimeZone

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var connectivitySnackbar: Snackbar
    /**
     * Set when the time zone or FCM token differs from the stored profile; cleared before saving
     * so repeated FCM callbacks send one update per change.
     */
    private var profileDirty = false
    /**
     * Until initUserProfile has run once, onResume does not load the profile, so the first load
     * must come from an outside call to initUserProfile.
     */
    private var firstResume = true
    /**
     * Assigned only in initUserProfile, which must run before any FCM callback or
     * saveProfileIfDirty reads it.
     */
    private lateinit var updatedUserProfile: UserProfileModel
    var googleSignInClient: GoogleSignInClient? = null
    private val profileViewModel: MainActivityViewModel by viewModel()
    /**
     * Resolved from Koin on first use.
     */
    private val networkClient: NetworkClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NetworkClient>()
    }
    val stringsProvider: LocalizedStrings by lazy {
        AppContainer.localizedStrings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable Dark Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        createNotificationChannel()
        createConnectivitySnackbar()
        setObservers()
        showIllustration()
    }


    override fun onPause() {
        super.onPause()
        // Monitoring stops on every pause; the RESUMED block in setObservers starts it again on
        // resume.
        lifecycleScope.launch {
            networkClient.stopMonitoring()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!firstResume) {
            initUserProfile()
        }
    }

    /**
     * Reached from the success, failure and complete listeners, and complete fires after either of
     * the others. When a new token arrives, success saves and clears the flag, and complete then
     * does nothing. When the token fails but the time zone changed, failure saves.
     */
    private fun saveProfileIfDirty() {
        if (profileDirty) {
            // To prevent saving more then once
            profileDirty = false
            profileViewModel.updateUserProfileModel(updatedUserProfile)
        }
    }

    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            onFcmTokenReceived(it)
        }.addOnFailureListener {
            onFcmTokenFailure(it)
        }.addOnCompleteListener() {
            onFcmTokenComplete()
        }
    }

    private fun onFcmTokenReceived(deviceToken: String) {
        Logger.log("FCM-Device token: %s", deviceToken)

        if (deviceToken != updatedUserProfile.firebaseId) {
            updatedUserProfile.firebaseId = deviceToken
            profileDirty = true
        }

        saveProfileIfDirty()
    }

    private fun onFcmTokenFailure(it: Exception) {
        saveProfileIfDirty()
    }

    private fun onFcmTokenComplete() {
        saveProfileIfDirty()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "com.exampleco.app",
                "ExampleCoChannel",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                lightColor = android.graphics.Color.RED
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun showServiceUnavailable() {
        // Pops mainFragment itself off the back stack, so Back does not return to it from the
        // service-unavailable screen.
        val navOpt =
            NavOptions.Builder().setPopUpTo(R.id.mainFragment, true, false).build()

        Navigation.findNavController(this, R.id.fragmentContainer)
            .navigate(R.id.serviceUnavailableFragment, null, navOpt)
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // Collection is cancelled below RESUMED and restarts with a fresh startMonitoring call
            // on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                networkClient.startMonitoring()
                // Only DISCONNECTED and CONNECTED change the snackbar; any other state is ignored.
                connectivityState().collect { connectivityState ->
                    if (connectivityState == ConnectivityState.DISCONNECTED || connectivityState == ConnectivityState.CONNECTED) {
                        showConnectivityState(connectivityState == ConnectivityState.CONNECTED)
                    }
                }
            }
        }

        lifecycleScope.launch {
            logoutSignals().collect {
                logout()
            }
        }
        profileViewModel.getUserProfile().observe(this) {
            handleProfileResult(it)
        }
    }

    private fun handleProfileResult(result: BaseResponse?) {
        // A null result returns before the loader is touched.
        result ?: return
        when (result) {
            is BaseResponse.Error -> handleErrorResponse(result)
            is BaseResponse.Success -> {
                // On success the value is read as a BaseResponseModel whose data is a
                // UserProfileModel, and it is stored through the view model.
                val response = result.value as BaseResponseModel<*>
                profileViewModel.saveUserProfileModel(response.data as UserProfileModel)
            }

            else -> {}
        }

        // Any non-null result, success or error, hides the loader.
        showLoader(false)
    }

    private fun createConnectivitySnackbar() {
        connectivitySnackbar = Snackbar.make(
            binding.root,
            stringsProvider.noNetwork,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setTextColor(getContextColor(this@MainActivity, R.color.primary_white))
        }
    }

    private fun showConnectivityState(isConnected: Boolean) {
        // Losing the network shows an indefinite snackbar and hides the loader. When the
        // connection returns, the same snackbar is reused with LENGTH_LONG, so the restored
        // message then dismisses itself.
        if (!isConnected) {
            connectivitySnackbar.apply {
                duration = Snackbar.LENGTH_INDEFINITE
                setText(stringsProvider.noNetwork)
                setBackgroundTint(getContextColor(this@MainActivity, R.color.dark_3))
                show()
            }

            showLoader(false)
        } else {
            connectivitySnackbar.apply {
                duration = Snackbar.LENGTH_LONG
                setText(stringsProvider.networkRestored)
                setBackgroundTint(getContextColor(this@MainActivity, R.color.success_color))
                show()
            }
        }
    }


    fun showOverlay(show: Boolean, title: String = "") {
        // The title is cleared when hiding, so stale text is not shown the next time the overlay
        // appears.
        binding.overlayLoaderTitleTv.text = if (show) title else ""
        binding.overlayLoader.setVisibleIf(show)
    }

    /**
     * A passed profile wins over the view model's stored one. For example, if the stored time zone
     * differs from TimeZone.getDefault().id, the device value is copied in and the profile is
     * marked dirty. The save waits for the FCM callbacks started at the end.
     */
    fun initUserProfile(profile: UserProfileModel? = null) {
        firstResume = false
        updatedUserProfile = profile ?: profileViewModel.getUserProfileModel()

        TimeZone.getDefault().id.apply {
            Logger.log("Time zone: %s", this)
            if (this != updatedUserProfile.timezone) {
                updatedUserProfile.timezone = this
                profileDirty = true
            }
        }
        registerFcmToken()
    }

    private fun showIllustration() {
        binding.overlayLoaderImageIv.setImageDrawable(
            getContextDrawable(
                this, R.drawable.illustration_cairo
            )
        )
    }


    fun logout() {
        // Sign-out and the app restart happen only when the view model reports a successful
        // logout.
        if (profileViewModel.logoutUser()) {
            googleSignInClient?.signOut()
            MainApplication.restart(this)
        }
    }

    fun showLoader(show: Boolean) {
        binding.loader.setVisibleIf(show)
    }

    fun showErrorToast(message: Any?) {
        Toast(this).showCustomToast(message, this)
    }

    fun showLongToast(message: Any?) {
        Toast(this).showCustomToast(message, this, true)
    }

    fun handleErrorResponse(errorResponse: BaseResponse.Error?) {
        // The loader and overlay are hidden even when errorResponse is null.
        showLoader(false)
        showOverlay(false)
        errorResponse ?: return
        val errorCode = errorResponse.code
        val errorMessage = errorResponse.error?.message

        // A 401 logs out. Codes 500 to 599, such as 503, open the service-unavailable screen. 9999
        // shows a long toast, and any other code, such as 404, shows a short error toast with the
        // error message.
        when (errorCode) {
            401 -> {
                logout()
            }

            in 500..599 -> {
                showServiceUnavailable()
            }

            9999 -> {
                showLongToast(errorMessage)
            }

            else -> {
                showErrorToast(errorMessage)
            }
        }
    }
}
