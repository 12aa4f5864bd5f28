/*
 * Base for screen fragments that need the MainActivity host and connectivity tracking. In
 * onViewCreated it collects connection state while the view is resumed and stores the result in
 * the connected flag, which all the connection accessors read. It notifies subclasses through
 * onConnectionChanged on every state except INITIAL. Messages, toasts, loaders and overlays are
 * forwarded to the activity.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import network.BaseResponse
import app.network.ConnectionMonitor
import app.network.ConnectionState
import app.store.AppContainer
import app.strings.LocalizedStrings
import com.selsazo.ipa.main.ui.MainActivity
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    val mainActivity: MainActivity by lazy { activity as MainActivity }
    val strings: LocalizedStrings by lazy { AppContainer.localizedStrings() }
    var connected = false

    /**
     * The getter is renamed because its default JVM name would clash with the isConnected()
     * function below.
     */
    @get:JvmName("isConnectedNow")
    val isConnected get() = connected

    fun isConnected() = connected

    fun isOnline() = connected

    fun lang() = strings

    fun localization() = strings

    val localization get() = strings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ConnectionMonitor.connectionState().collect { state ->
                    connected = state == ConnectionState.CONNECTED || state == ConnectionState.INITIAL_CONNECTED

                    // INITIAL updates the flag to false silently; every other state, including
                    // INITIAL_CONNECTED, notifies the subclass.
                    if (state != ConnectionState.INITIAL) {
                        onConnectionChanged(connected)
                    }
                }
            }
        }
    }

    abstract fun onConnectionChanged(connected: Boolean)

    fun showMessage(message: BaseResponse.Error?) = mainActivity.handleErrorResponse(message)

    fun showMainEvent(payload: Any?) = mainActivity.showLongToast(payload)

    fun setMainLoading(show: Boolean) = mainActivity.showLoader(show)

    /**
     * Without a title, an empty string is passed to the overlay.
     */
    fun showOverlayLoader(show: Boolean, title: String = "") = mainActivity.showOverlay(show, title)

    fun showMainPayload(payload: Any?) = mainActivity.showErrorToast(payload)
}
