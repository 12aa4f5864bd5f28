/*
 * Wraps one of the two surface kinds a camera preview can draw into, either a SurfaceTexture or a
 * SurfaceHolder. The class is sealed, so a `when` over it can cover both cases.
 */
package preview

import android.graphics.SurfaceTexture
import android.view.SurfaceHolder

sealed class PreviewSurface {

    data class TextureSurface(val surfaceTexture: SurfaceTexture): PreviewSurface() {

        override fun toString(): String {
            return "Texture(surfaceTexture=$surfaceTexture)"
        }
    }

    /**
     * Only code in this module can construct it, and its holder may be null.
     */
    data class HolderSurface internal constructor(val surfaceHolder: SurfaceHolder? = null): PreviewSurface() {

        override fun toString(): String {
            return "Surface(surfaceHolder=$surfaceHolder)"
        }
    }
}
