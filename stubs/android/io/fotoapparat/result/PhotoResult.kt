// Stand-in for Fotoapparat (io.fotoapparat, not served): the photo is the camera's image file.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import java.io.File

class PhotoResult internal constructor(private val photo: File?) {

    /** Copies the photo to [file]; the result is null when there is no photo. */
    fun saveToFile(file: File): PendingResult<Unit> = PendingResult {
        // Copies the file's bytes in their own format; the library saves camera JPEG.
        photo!!.copyTo(file, overwrite = true)
        Unit
    }
}

/** Runs its work on a worker thread and hands the result (null on failure) to the main thread. */
class PendingResult<T> internal constructor(private val work: () -> T) {

    fun whenAvailable(callback: (T?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching(work).getOrNull()
            main.post { callback(result) }
        }.start()
    }
}
