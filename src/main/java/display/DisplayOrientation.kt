/*
 * Maps the display's rotation to a Rotation value; the display is fetched once at construction,
 * but its rotation is read on every get.
 */
package display

import android.content.Context
import android.view.Surface
import orientation.Rotation

internal open class DisplayOrientation(context: Context) {

    private val display = getDisplay(context)

    open val orientation: Rotation
        get() {
            // Any rotation value outside the four constants falls back to Portrait.Up.
            return when(display.rotation) {
                Surface.ROTATION_0 -> Rotation.Portrait.Up
                Surface.ROTATION_90 -> Rotation.Landscape.Left
                Surface.ROTATION_180 -> Rotation.Portrait.Down
                Surface.ROTATION_270 -> Rotation.Landscape.Right
                else -> Rotation.Portrait.Up
            }
        }

}
