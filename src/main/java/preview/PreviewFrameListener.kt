/*
 * A source of camera preview frames that callers register lambdas with.
 */
package preview

import io.fotoapparat.preview.Frame

interface PreviewFrameListener {

    fun addPreviewCallback(listener: ((Frame) -> Unit))
}
