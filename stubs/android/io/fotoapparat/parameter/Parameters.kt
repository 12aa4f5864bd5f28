// Stand-in for Fotoapparat (io.fotoapparat, not served): the parameter types the app uses.
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int)

data class FpsRange(val min: Int, val max: Int)

enum class ScaleType { CenterCrop, CenterInside }
