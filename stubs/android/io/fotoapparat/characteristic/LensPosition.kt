// Stand-in for Fotoapparat (io.fotoapparat, not served): the camera lenses.
package io.fotoapparat.characteristic

/**
 * There is no External lens, unlike the library's LensPosition.
 */
sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
