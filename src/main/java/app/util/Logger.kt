/*
 * A single shared instance that forwards error messages and their format arguments to Timber's
 * error log.
 */
package app.util

import timber.log.Timber

class Logger private constructor() {
    fun error(format: String, vararg args: Any?) = Timber.e(format, *args)

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun getInstance() = instance
    }
}
