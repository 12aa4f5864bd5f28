/*
 * Orders camera resolutions by width, widest first, ignoring height.
 */
package posture

import io.fotoapparat.parameter.Resolution

class ResolutionComparator : Comparator<Resolution> {
    override fun compare(a: Resolution, b: Resolution): Int {
        return compareValues(b.width, a.width)
    }
}
