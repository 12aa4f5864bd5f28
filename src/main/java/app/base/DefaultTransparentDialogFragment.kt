/*
 * A ready-to-use transparent dialog with the shared dialog background colour that ignores
 * connectivity changes.
 */
package app.base

import android.os.Bundle
import android.view.View
import helpers.getFragmentColor
import com.selsazo.ipa.R

open class DefaultTransparentDialogFragment : BaseDialogTransparentFragment() {

    /**
     * Runs after the base sets a transparent colour, so this colour wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getFragmentColor(R.color.dialog_background_color))
    }

    override fun onConnectionChanged(connected: Boolean) {
    }
}
