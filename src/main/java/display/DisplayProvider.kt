/*
 * Resolves the display to query as the window manager's default display, using the deprecated
 * accessor with its warning suppressed.
 */
package display

import android.content.Context
import android.view.WindowManager

internal fun getDisplay(context: Context) = getWindowDisplay(context)

// Default display of the window manager
@Suppress("DEPRECATION")
private fun getWindowDisplay(context: Context) =
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
