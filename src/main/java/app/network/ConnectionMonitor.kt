/*
 * Holds one process-wide connection state in a StateFlow that starts at INITIAL. Only code in the
 * same module can set it; everyone else observes it read-only.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

enum class ConnectionState { INITIAL, INITIAL_CONNECTED, CONNECTED, DISCONNECTED }

/**
 * The latest connection state, set by connectivity.NetworkClient while it monitors.
 */
object ConnectionMonitor {
    internal val state = MutableStateFlow(ConnectionState.INITIAL)

    fun connectionState(): Flow<ConnectionState> = state
}
