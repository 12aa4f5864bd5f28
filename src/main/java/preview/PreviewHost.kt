package preview

import camera.Resolution
import camera.ScaleType

/**
 * A preview surface plus setters for how the preview is scaled and which resolution it has.
 */
interface PreviewHost {
    val preview: PreviewSurface
    fun setScaleType(value: ScaleType)
    fun setPreviewResolution(value: Resolution)
}
