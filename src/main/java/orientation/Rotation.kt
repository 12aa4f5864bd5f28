/*
 * Models the display rotation as a closed hierarchy, so an exhaustive when must cover both
 * portrait and both landscape cases.
 */
package orientation

/** The display's rotation, as display.DisplayOrientation reports it. */
sealed class Rotation {
    sealed class Portrait : Rotation() {
        object Up : Portrait()
        object Down : Portrait()
    }

    sealed class Landscape : Rotation() {
        object Left : Landscape()
        object Right : Landscape()
    }
}
