/*
 * Supplies a selector that picks a camera resolution from those offered, scanning them widest
 * first via ResolutionComparator; for an empty input it returns null.
 */
package posture

import io.fotoapparat.parameter.Resolution

object ResolutionPicker {
    val resolutionPicker: (Iterable<Resolution>) -> Resolution?
        get() {
            return { iterable ->
                val sorted = iterable.sortedWith(ResolutionComparator())
                var bestResolution = sorted.firstOrNull()

                // The first resolution within 1280x720 wins; otherwise the last 16:9 one, else the widest.
                for (resolution in sorted) {
                    if (resolution.width <= 1280 && resolution.height <= 720) {
                        bestResolution = resolution
                        break
                    }
                    // Integer division: 1920x1080 gives 1920/16*9 = 1080 and matches, while
                    // 1366x768 gives 85*9 = 765 and does not.
                    if (resolution.width / 16 * 9 == resolution.height) {
                        bestResolution = resolution
                    }
                }

                bestResolution
            }
        }
}
