/*
 * Sends debug messages through Timber with the format and arguments unchanged.
 */
package logging

import timber.log.Timber

object Logger {
    fun log(format: String, vararg args: Any?) = Timber.d(format, *args)
}
