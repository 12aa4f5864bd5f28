// Stand-in for Fotoapparat's CameraView (io.fotoapparat, not served): shows the camera's image file,
// scaled by the app's own preview code (preview.layoutPreview); there is no real preview surface.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import preview.PreviewHost
import preview.PreviewSurface
import preview.layoutPreview

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewHost {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private var resolution: Resolution? = null
    private var scaleType: ScaleType? = null

    init {
        addView(image)
    }

    override val preview: PreviewSurface = PreviewSurface.HolderSurface()

    override fun setScaleType(value: ScaleType) {
        scaleType = value
        requestLayout()
    }

    override fun setPreviewResolution(value: Resolution) {
        resolution = value
        requestLayout()
    }

    /**
     * Here a picture shows only when the app passes in a bitmap, while Fotoapparat's CameraView
     * draws the camera's live frames itself.
     */
    internal fun showPreview(bitmap: Bitmap?) = image.setImageBitmap(bitmap)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutPreview(resolution, scaleType) ?: super.onLayout(changed, left, top, right, bottom)
    }
}
