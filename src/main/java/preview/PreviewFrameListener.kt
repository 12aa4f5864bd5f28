package preview

import frame.Frame

interface PreviewFrameListener {

    /**
     * Registers a listener that receives preview Frame values.
     */
    fun addPreviewCallback(listener: ((Frame) -> Unit))
}
