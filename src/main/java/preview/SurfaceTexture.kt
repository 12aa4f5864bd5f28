/*
 * Wraps a SurfaceTexture in a TextureSurface for use as a preview surface.
 */
package preview

import android.graphics.SurfaceTexture

import preview.PreviewSurface.TextureSurface

internal fun SurfaceTexture.toTextureSurface() = TextureSurface(this)
