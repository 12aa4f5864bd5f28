/*
 * Turns the system's default-network callbacks into ConnectionMonitor states. startMonitoring
 * seeds INITIAL or INITIAL_CONNECTED. After that, onAvailable and onLost move the state between
 * CONNECTED and DISCONNECTED until stopMonitoring unregisters the callback.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.network.ConnectionMonitor
import app.network.ConnectionState

/**
 * Watches Android's ConnectivityManager and publishes each change through ConnectionMonitor.
 */
class NetworkClient(context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * Gives true only when an active network reports itself connected; no active network gives
     * false.
     */
    fun isConnected(): Boolean = manager.activeNetworkInfo?.isConnected == true

    fun startMonitoring() {
        // A second call while a callback is registered does nothing.
        if (callback != null) return
        ConnectionMonitor.state.value =
            if (isConnected()) ConnectionState.INITIAL_CONNECTED else ConnectionState.INITIAL
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                ConnectionMonitor.state.value = ConnectionState.CONNECTED
            }

            override fun onLost(network: Network) {
                // When one network drops, another may still be active, so the state then stays
                // CONNECTED.
                ConnectionMonitor.state.value =
                    if (isConnected()) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            }
        }.also { manager.registerDefaultNetworkCallback(it) }
    }

    fun stopMonitoring() {
        callback?.let { manager.unregisterNetworkCallback(it) }
        // After stopping, the state keeps its last value until the next start seeds it again.
        callback = null
    }
}
