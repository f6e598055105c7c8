/*
 * Defines a real-time messaging client with start, stop and destroy controls, channel
 * subscriptions, and flows of received messages and message actions. The companion's getInstance
 * always returns an InternalPubnubRealTimeMessagingClientImpl.
 */
package com.melmetix.realtime

import com.melmetix.realtime.internal.InternalPubnubRealTimeMessagingClientImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface RealTimeMessagingClient {

    fun start()
    fun stop()
    fun destroy()
    fun subscribe(channels: List<String>)
    fun unsubscribe(channels: List<String>)
    fun unsubscribeAll()

    val messageClientFlow: Flow<RealTimeClientMessage>
    val messageActionFlow: Flow<RealTimeClientMessage>

    suspend fun removeMessageAction(channel: String, messageTimeToken: Long, pubnubActionToken: Long)

    companion object {
        fun getInstance(
            config: RealTimeMessagingClientConfig,
            scope: CoroutineScope
        ): RealTimeMessagingClient {
            // Each call builds a new instance from the given config and scope.
            return InternalPubnubRealTimeMessagingClientImpl(
                config,
                scope,
            )
        }
    }
}
