/*
 * Wraps a subscriber's lambda together with its prefixed channels, their presence channel names
 * and an active flag.
 */
package com.melmetix.mobile.presence

import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.mobile.presence.models.PresenceEventCallback

class InternalPresenceEventCallback(
    val channels: Set<String>,
    private val callback: (PresenceEvent) -> Unit
) : PresenceEventCallback {

    val presenceChannels = channels.map { "$it-pnpres" }

    var active = true

    override val isActive: Boolean
        get() = active

    val cache = mutableMapOf<String, PresenceEvent>()

    fun onCallback(event: PresenceEvent) {
        // Keeps only the latest event per userId, then runs the lambda.
        cache[event.userId] = event
        callback(event)
    }
}
