/*
 * Joins a conflated broadcast channel and a deferred flag in one object, so it can be sent to like
 * a channel and awaited like a job. Awaiting gives true from the first send onward.
 */
@file:Suppress("DEPRECATION_ERROR")

package channel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.SendChannel

class ChannelJob<T>(private val channel: ConflatedBroadcastChannel<T> = ConflatedBroadcastChannel(),
                   private val deferred : CompletableDeferred<Boolean>  = CompletableDeferred()) :
    SendChannel<T> by channel, Deferred<Boolean> by deferred {

    // Marks the deferred as completed before the element is sent.
    override suspend fun send(element: T) {
        // Only the first call has any effect, so the deferred stays true after it.
        deferred.complete(true)
        return channel.send(element)
    }
}
