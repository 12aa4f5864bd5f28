/*
 * Base for non-cancelable dialog fragments with a see-through window that spans the full screen
 * width. onStart sizes the window and onViewCreated clears its backgrounds. onViewCreated then
 * collects connection state while the view is resumed, keeping the shared connected flag current
 * and notifying subclasses through onConnectionChanged. Loader, message and logout calls go to the
 * hosting MainActivity, except showLoader, which owns one fullscreen translucent dialog that is
 * built once and reused.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import network.BaseResponse
import app.network.ConnectionMonitor
import app.network.ConnectionState
import app.store.AppContainer
import app.strings.LocalizedStrings
import helpers.getFragmentColor
import com.selsazo.ipa.R
import com.selsazo.ipa.main.ui.MainActivity
import kotlinx.coroutines.launch

abstract class BaseDialogTransparentFragment : DialogFragment() {

    /**
     * Created on the first showLoader(true) and kept for reuse, so later calls only show or cancel
     * it.
     */
    private var loaderDialog: Dialog? = null

    /**
     * The host must be a MainActivity, or the cast throws on first access; the result is cached
     * after that.
     */
    val mainActivity: MainActivity by lazy { activity as MainActivity }
    val strings: LocalizedStrings by lazy { AppContainer.localizedStrings() }
    val translateModel get() = strings

    fun localization() = strings

    var connected = false

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is added as a plain view rather than shown as a dialog,
        // so there is no window to size.
        if (dialog != null) {
            // Fills the width while the height wraps the content.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        view.setBackgroundColor(getFragmentColor(R.color.color_transparent))

        // Makes the window's own background fully transparent, so only the fragment view's colour
        // shows.
        requireDialog().window!!.decorView.background.alpha = 0

        lifecycleScope.launch {
            // Collection is tied to the view lifecycle: it pauses below RESUMED, restarts on
            // resume, and ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ConnectionMonitor.connectionState().collect { connectionState ->
                    connected = connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.INITIAL_CONNECTED

                    // INITIAL sets connected to false without a callback; INITIAL_CONNECTED sets
                    // it to true and fires onConnectionChanged(true).
                    if (connectionState != ConnectionState.INITIAL) {
                        onConnectionChanged(connected)
                    }
                }
            }
        }
    }

    fun showLoader(show: Boolean) {
        if (show) {
            if (loaderDialog == null) {
                loaderDialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).apply {
                    setContentView(R.layout.dialog_loader)
                }
            }
            loaderDialog!!.show()
        } else if (loaderDialog?.isShowing == true) {
            loaderDialog?.cancel()
        }
    }

    /**
     * Called from lifecycleScope, which runs on the main thread, so UI can be updated here.
     */
    abstract fun onConnectionChanged(connected: Boolean)

    fun logout() = mainActivity.logout()

    fun showMessage(message: BaseResponse.Error?) = mainActivity.handleErrorResponse(message)

    fun setMainLoading(show: Boolean) = mainActivity.showLoader(show)

    fun showMainPayload(payload: Any?) = mainActivity.showErrorToast(payload)
}
