// Stand-in for Fotoapparat (io.fotoapparat, not served). The camera "sees" one image file: the
// system property stub.camera.image, or Fotoapparat.source set by a test. While started it shows
// that image in the CameraView, sends it to the frame processor as an NV21 frame every 100 ms on a
// worker thread (rotated as the lens and the display say), and takePicture() copies it.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import display.DisplayOrientation
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import orientation.Rotation
import preview.PreviewFrameListener
import java.io.File

class Fotoapparat(
    private val context: Context,
    private val view: CameraView,
    private var lensPosition: LensPositionSelector = back(),
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    private var cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    private var camera: ImageFileCamera? = null

    /**
     * No image file, or one that cannot be decoded, makes start() do nothing; the library would
     * report a failed camera to its error callback.
     */
    fun start() {
        if (camera != null) return
        val file = source?.takeIf { it.isFile } ?: return
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return
        camera = ImageFileCamera(bitmap, ::frameRotation).apply {
            addPreviewCallback { frame -> cameraConfiguration.frameProcessor?.invoke(frame) }
        }
        view.setScaleType(scaleType)
        view.setPreviewResolution(Resolution(bitmap.width, bitmap.height))
        view.showPreview(bitmap)
    }

    fun stop() {
        camera?.stop()
        camera = null
    }

    /**
     * Frames after this call use the new lens and frame processor while the same image keeps
     * running; the library reopens the camera instead.
     */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        this.cameraConfiguration = cameraConfiguration
    }

    fun takePicture(): PhotoResult = PhotoResult(source?.takeIf { camera != null && it.isFile })

    /** As a phone reports it: the front sensor is mounted at 270°, the back one at 90°. */
    private fun frameRotation(): Int {
        val display = when (DisplayOrientation(context).orientation) {
            Rotation.Landscape.Left -> 90
            Rotation.Portrait.Down -> 180
            Rotation.Landscape.Right -> 270
            else -> 0
        }
        val front = listOf(LensPosition.Front, LensPosition.Back).lensPosition() == LensPosition.Front
        return if (front) (270 + display) % 360 else (450 - display) % 360
    }

    companion object {
        /** The image file the camera sees; none means no preview, no frames and no photo. */
        @JvmStatic
        var source: File? = System.getProperty("stub.camera.image")?.let(::File)
    }
}

/** The frames of one still image, sent every 100 ms on a worker thread until stopped. */
private class ImageFileCamera(bitmap: Bitmap, private val rotation: () -> Int) : PreviewFrameListener {
    private val size = Resolution(bitmap.width, bitmap.height)
    private val nv21 = toNv21(bitmap)
    @Volatile private var running = true
    private var listener: ((Frame) -> Unit)? = null

    override fun addPreviewCallback(listener: (Frame) -> Unit) {
        this.listener = listener
        Thread {
            while (running) {
                listener(Frame(size, nv21, rotation()))
                // The pace is fixed and ignores previewFpsRange; the library delivers frames at
                // the range it selects.
                Thread.sleep(100)
            }
        }.start()
    }

    fun stop() {
        running = false
    }

    /** Luma from the pixels, neutral chroma. */
    private fun toNv21(bitmap: Bitmap): ByteArray {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        val out = ByteArray(w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)) { 128.toByte() }
        pixels.forEachIndexed { i, p ->
            out[i] = ((299 * (p shr 16 and 0xff) + 587 * (p shr 8 and 0xff) + 114 * (p and 0xff)) / 1000).toByte()
        }
        return out
    }
}
