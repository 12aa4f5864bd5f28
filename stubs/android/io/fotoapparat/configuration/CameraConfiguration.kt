// Stand-in for Fotoapparat (io.fotoapparat, not served): the configuration the app passes.
package io.fotoapparat.configuration

import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.highestFps

/**
 * No flash or focus settings, unlike the library's.
 */
data class CameraConfiguration(
    val pictureResolution: ResolutionSelector = { maxByOrNull { it.width * it.height } },
    val previewFpsRange: FpsRangeSelector = highestFps(),
    val frameProcessor: ((Frame) -> Unit)? = null
)
