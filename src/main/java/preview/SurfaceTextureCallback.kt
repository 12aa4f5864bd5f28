/*
 * Adapts TextureView's surface-texture listener to a single callback that fires when the texture
 * becomes available. Size changes and frame updates are ignored.
 */
package preview

import android.graphics.SurfaceTexture
import android.view.TextureView

internal class SurfaceTextureCallback(private val availableListener: (SurfaceTexture) -> Unit): TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        availableListener(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning true lets the TextureView release the texture itself once it is destroyed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }
}
