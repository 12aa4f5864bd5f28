/*
 * Broadcasts logout requests without suspending. Signals sent while no one collects are lost.
 */
package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

private val logouts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

/** Emits each time the session must end. */
fun logoutSignals(): Flow<Unit> = logouts

fun signalLogout() {
    logouts.tryEmit(Unit)
}
