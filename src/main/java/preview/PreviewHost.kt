/*
 * Exposes a preview surface and accepts scale type and preview resolution settings.
 */
package preview

import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

interface PreviewHost {
    val preview: PreviewSurface
    fun setScaleType(value: ScaleType)
    fun setPreviewResolution(value: Resolution)
}
