/*
 * Lays out every child of a ViewGroup over the camera preview, using the group's measured size and
 * the preview resolution. Center-crop scales the preview to cover the whole view and centers the
 * overflow. Center-inside scales it to fit within the view and centers the free space.
 */
package preview

import android.graphics.Rect
import android.view.ViewGroup

import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

import kotlin.math.max
import kotlin.math.min

private fun ViewGroup.cropToFill(resolution: Resolution) {
    // The larger ratio makes the scaled preview at least as big as the view on both axes.
    val scale = max(measuredWidth.toFloat() / resolution.width, measuredHeight.toFloat() / resolution.height)

    val scaledWidth = (resolution.width * scale).toInt()
    val scaledHeight = (resolution.height * scale).toInt()

    val overflowX = scaledWidth.minus(measuredWidth)
        .coerceAtLeast(0)

    val overflowY = scaledHeight.minus(measuredHeight)
        .coerceAtLeast(0)

    // For a 1000x600 view and a 500x400 preview, the scale is 2, giving 1000x800, overflowY 200
    // and rect (0,-100,1000,700).
    val rect = Rect(-overflowX / 2, -overflowY / 2, scaledWidth - overflowX / 2, scaledHeight - overflowY / 2)

    layoutChildren(rect)

}

private fun ViewGroup.fitInside(resolution: Resolution) {
    // The smaller ratio keeps the scaled preview inside the view on both axes.
    val scale = min(measuredWidth.toFloat() / resolution.width, measuredHeight.toFloat() / resolution.height)

    val scaledWidth = (resolution.width * scale).toInt()
    val scaledHeight = (resolution.height * scale).toInt()

    val freeSpaceX = (measuredWidth - scaledWidth).coerceAtLeast(0)
    val freeSpaceY = (measuredHeight - scaledHeight).coerceAtLeast(0)

    // For a 1000x600 view and a 500x400 preview, the scale is 1.5, giving 750x600, freeSpaceX 250
    // and rect (125,0,875,600).
    val rect = Rect(freeSpaceX / 2, freeSpaceY / 2, scaledWidth + freeSpaceX / 2, scaledHeight + freeSpaceY / 2)

    layoutChildren(rect)
}

/**
 * Gives each child the same bounds.
 */
private inline fun ViewGroup.layoutChildren(rect: Rect) {
    repeat(childCount) { getChildAt(it).layout(rect.left, rect.top, rect.right, rect.bottom) }
}

/**
 * Does nothing and yields null when either argument is null or the scale type is neither of the
 * two handled ones.
 */
internal fun ViewGroup.layoutPreview(resolution: Resolution?, scaleType: ScaleType?) =
    when (scaleType) {
        ScaleType.CenterCrop -> resolution?.let { cropToFill(it) }
        ScaleType.CenterInside -> resolution?.let { fitInside(it) }
        else -> null
    }
