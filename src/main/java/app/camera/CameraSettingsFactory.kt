package app.camera

import capabilities.CameraCapabilities
import configuration.CameraConfiguration
import exceptions.IllegalOptionException
import exceptions.MissingOptionException
import parameters.ExposureMode
import parameters.FlashMode
import parameters.FocusMode
import parameters.FpsRange
import parameters.ImageFormat
import ranges.ValueRange
import selectors.filter
import selectors.search
import selectors.selector
import settings.CameraSettings

/**
 * Each option is chosen by its configured selector from what the capabilities offer. A null pick
 * throws MissingOptionException. A pick outside the offered set throws IllegalOptionException.
 */
fun create(
    capabilities: CameraCapabilities,
    cameraConfiguration: CameraConfiguration
): CameraSettings {
    val fpsRanges = capabilities.fpsRanges()
    val fpsRange: FpsRange = cameraConfiguration.fpsRangeSelector().invoke(fpsRanges)
        ?: throw MissingOptionException(FpsRange::class.java, fpsRanges)
    if (!fpsRanges.contains(fpsRange)) throw IllegalOptionException(
        fpsRange,
        FpsRange::class.java,
        fpsRanges
    )

    // Built from the already chosen fpsRange, so the fps range must be resolved before the best
    // range.
    val bestFpsRangeSelector = selectBestFpsRange(fpsRange, cameraConfiguration.bestFpsRangeSelector())
    val flashModes = capabilities.flashModes()
    val flash: FlashMode = cameraConfiguration.flashSelector().invoke(flashModes)
        ?: throw MissingOptionException(FlashMode::class.java, flashModes)
    if (!flashModes.contains(flash)) throw IllegalOptionException(
        flash,
        FlashMode::class.java,
        flashModes
    )

    val imageFormats = capabilities.imageFormats()
    val imageFormat: ImageFormat = cameraConfiguration.imageFormatSelector().invoke(imageFormats)
        ?: throw MissingOptionException(ImageFormat::class.java, imageFormats)
    if (!imageFormats.contains(imageFormat)) throw IllegalOptionException(
        imageFormat,
        ImageFormat::class.java,
        imageFormats
    )

    // Same null and membership checks as the other options, applied to integer values taken from a
    // ValueRange.
    fun requireIntOption(value: (ValueRange) -> Int?, options: ValueRange): Int {
        val chosen = value.invoke(options) ?: throw MissingOptionException("Jpeg quality", options)
        if (!options.contains(chosen)) throw IllegalOptionException(chosen, Int::class.javaObjectType, options)
        return chosen
    }

    val jpegQuality = requireIntOption(cameraConfiguration.jpegSelector(), capabilities.jpegQualities())
    val thumbnailQuality = requireIntOption(cameraConfiguration.thumbnailSelector(), capabilities.thumbnailQualities())

    val focusModes = capabilities.focusModes()
    val focus: FocusMode = cameraConfiguration.focusSelector().invoke(focusModes)
        ?: throw MissingOptionException(FocusMode::class.java, focusModes)
    if (!focusModes.contains(focus)) throw IllegalOptionException(
        focus,
        FocusMode::class.java,
        focusModes
    )

    val exposureModes = capabilities.exposureModes()
    val exposure: ExposureMode = cameraConfiguration.exposureSelector().invoke(exposureModes)
        ?: throw MissingOptionException(ExposureMode::class.java, exposureModes)
    if (!exposureModes.contains(exposure)) throw IllegalOptionException(
        exposure,
        ExposureMode::class.java,
        exposureModes
    )

    // The selector built earlier searches by the reference range's ratio and keeps only candidates
    // that pass filterByUpperBound.
    val bestFpsRanges = capabilities.bestFpsRanges()
    val bestFpsRange: FpsRange = bestFpsRangeSelector.invoke(bestFpsRanges)
        ?: throw MissingOptionException(FpsRange::class.java, bestFpsRanges)
    if (!bestFpsRanges.contains(bestFpsRange)) throw IllegalOptionException(
        bestFpsRange,
        FpsRange::class.java,
        bestFpsRanges
    )

    // Compensation is optional. With no selector it stays null, and it is not checked against the
    // offered values.
    val compensations = capabilities.compensations()
    val compensation: Int? =
        cameraConfiguration.compensationSelector()?.invoke(compensations)

    return CameraSettings(
        flash,
        imageFormat,
        jpegQuality,
        thumbnailQuality,
        focus,
        exposure,
        compensation,
        fpsRange,
        bestFpsRange
    )
}

private fun selectBestFpsRange(
    reference: FpsRange,
    getBest: (Iterable<FpsRange>) -> FpsRange?
): (Iterable<FpsRange>) -> FpsRange? {
    return selector(
        filter(
            search(reference.ratio(), getBest),
            filterByUpperBound(reference)
        ),
        getBest
    )
}

/**
 * With a reference max of 30, ranges with max 24 or 30 are kept and a range with max 60 is
 * dropped.
 */
private fun filterByUpperBound(reference: FpsRange): (FpsRange) -> Boolean =
    { it -> it.max() <= reference.max() }
