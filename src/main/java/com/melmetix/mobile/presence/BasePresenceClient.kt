/*
 * Routes presence events to subscribers and tracks which channels are subscribed.
 * subscribeForPresence prefixes the caller's channel names and registers an
 * InternalPresenceEventCallback in the shared synchronized list. It then subscribes that
 * callback's presence channels through the overridable subscribeChannel hook. onEvent later
 * dispatches an incoming event by type, and each handler passes it to every registered callback
 * whose prefixed channels contain the event's channel, with the prefix stripped. Unsubscribing
 * keeps the channels that other registrations still need.
 */
package com.melmetix.mobile.presence

import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.mobile.presence.models.JoinEvent
import com.melmetix.mobile.presence.models.LeaveEvent
import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.mobile.presence.models.PresenceEventCallback
import com.melmetix.mobile.presence.models.TimeoutEvent
import com.melmetix.mobile.presence.models.UpdateEvent
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import java.util.Collections

open class BasePresenceClient : MelmeTixPresenceClient {
    /**
     * These transport hooks do nothing in the base class, so subclasses override them to reach the
     * real service; they always receive already-prefixed names.
     */
    open fun subscribeChannel(channels: List<String>) {}

    open fun unsubscribeChannel(channels: List<String>) {}

    open fun unsubscribeAllChannels() {}

    /**
     * Subscribe, unsubscribe and event dispatch all use this list, and iterating it must hold its
     * lock, which is why each handler copies matches with filter inside synchronized.
     */
    val activePresenceSubscriptions =
        Collections.synchronizedList(mutableListOf<InternalPresenceEventCallback>())

    private fun joinUpdate(userId: String?, channel: String?, attributes: Map<String, String>?) {
        if (channel != null) {
            // Matches are copied under the lock and called outside it, so callbacks run without
            // holding the lock. Matching uses the prefixed name: channel "demo_lobby" reaches a
            // subscription made for "lobby", and the event reports "lobby".
            synchronized(activePresenceSubscriptions) { activePresenceSubscriptions.filter { it.channels.contains(channel) } }
                .forEach {
                    // A null userId drops the event for every subscriber, and missing attributes
                    // become an empty map.
                    userId?.let { userId ->
                        it.onCallback(
                            JoinEvent(
                                userId = userId,
                                channel = channel.rmPrefix(),
                                attributes = attributes ?: emptyMap()
                            )
                        )
                    }
                }
        } else {
            log(BasePresenceClient::class.java, LogLevel.Debug) { "join Update channel is null" }
        }
    }

    /**
     * Uses the same matching and delivery as joinUpdate, emitting LeaveEvent.
     */
    private fun leaveUpdate(userId: String?, channel: String?, attributes: Map<String, String>?) {
        if (channel != null) {
            synchronized(activePresenceSubscriptions) { activePresenceSubscriptions.filter { it.channels.contains(channel) } }
                .forEach {
                    userId?.let { userId ->
                        it.onCallback(
                            LeaveEvent(
                                userId = userId,
                                channel = channel.rmPrefix(),
                                attributes = attributes ?: emptyMap()
                            )
                        )
                    }
                }
        } else {
            log(BasePresenceClient::class.java, LogLevel.Debug) { "leave Update channel is null" }
        }
    }

    /**
     * Same as joinUpdate for the "state-change" event, emitting UpdateEvent.
     */
    private fun stateUpdate(userId: String?, channel: String?, attributes: Map<String, String>?) {
        if (channel != null) {
            synchronized(activePresenceSubscriptions) { activePresenceSubscriptions.filter { it.channels.contains(channel) } }
                .forEach {
                    userId?.let { userId ->
                        it.onCallback(
                            UpdateEvent(
                                userId = userId,
                                channel = channel.rmPrefix(),
                                attributes = attributes ?: emptyMap()
                            )
                        )
                    }
                }
        } else {
            log(BasePresenceClient::class.java, LogLevel.Debug) { "status Update channel is null" }
        }
    }

    private fun timeoutUpdate(userId: String?, channel: String?, attributes: Map<String, String>?) {
        if (channel != null) {
            synchronized(activePresenceSubscriptions) { activePresenceSubscriptions.filter { it.channels.contains(channel) } }
                .forEach {
                    userId?.let { userId ->
                        it.onCallback(
                            TimeoutEvent(
                                userId = userId,
                                channel = channel.rmPrefix(),
                                attributes = attributes ?: emptyMap()
                            )
                        )
                    }
                }
        } else {
            log(BasePresenceClient::class.java, LogLevel.Debug) { "timeout Update channel is null" }
        }
    }

    /**
     * Unrecognised event types are only logged, and no subscriber is told.
     */
    private fun unknownUpdate(userId: String?, channel: String?, attributes: Map<String, String>?) {
        log(BasePresenceClient::class.java, LogLevel.Debug) { "unknown event from $userId, $channel, $attributes" }
    }

    /**
     * Namespace joined to every channel name with an underscore; subclasses can override it.
     */
    open fun getPrefix(): String {
        return "demo"
    }

    fun Collection<String>.applyPrefix(): List<String> = map {
        "${getPrefix()}_$it"
    }

    /**
     * Strips only a leading prefix, so a name without one comes back unchanged.
     */
    fun String.rmPrefix(): String {
        return removePrefix("${getPrefix()}_")
    }

    override fun subscribeForPresence(
        channels: Set<String>,
        callback: (PresenceEvent) -> Unit
    ): PresenceEventCallback {
        // Example: channels {"lobby"} gives channels {"demo_lobby"} and presence channel
        // "demo_lobby-pnpres". The callback is registered before subscribing, so events that
        // arrive right after subscribing can find it.
        val internalPresenceEventCallback =
            InternalPresenceEventCallback(channels.applyPrefix().toSet(), callback)
        activePresenceSubscriptions.add(internalPresenceEventCallback)
        subscribeChannel(internalPresenceEventCallback.presenceChannels)
        return internalPresenceEventCallback
    }

    override fun unsubscribeForPresence(callback: PresenceEventCallback) {
        // Handles not created by subscribeForPresence are ignored entirely.
        if (callback is InternalPresenceEventCallback) {
            // This is set first so holders of the returned handle see isActive as false.
            callback.active = false
            // presence channels still needed by other subscriptions stay subscribed
            val existingChannels = activePresenceSubscriptions
                .filter { it != callback }
                .fold(setOf<String>()) { acc, callback ->
                    acc + callback.presenceChannels
                }
            // Example: if A watches demo_x and demo_y and B watches demo_y, removing A
            // unsubscribes only demo_x-pnpres.
            unsubscribeChannel(callback.presenceChannels.toSet().toMutableSet().apply {
                removeAll(existingChannels)
            }.toList())
            activePresenceSubscriptions.remove(callback)
        }
    }

    override fun unsubscribeAllPresence() {
        // Iterates over a copy because unsubscribeForPresence removes entries from the live list.
        activePresenceSubscriptions.toList().forEach {
            unsubscribeForPresence(it)
        }
    }

    override fun destroy() {
        // Presence subscriptions are released first, then the hook drops any channels still
        // subscribed, including those from joinChannels.
        unsubscribeAllPresence()
        unsubscribeAllChannels()
    }

    override fun joinChannels(channels: Set<String>) {
        // Subscribes the prefixed channel itself, without the presence suffix, and registers no
        // callback, so no events are delivered for it.
        subscribeChannel(channels.toList().applyPrefix())
    }

    override fun leaveChannels(channels: Set<String>) {
        unsubscribeChannel(channels.toList().applyPrefix())
    }

    /**
     * The base does nothing and never calls completion. The lambda overloads are the ones
     * subclasses override.
     */
    override fun setAttributes(
        channels: Set<String>,
        attributes: Map<String, String>,
        completion: ((Map<String, String>, String?) -> Unit)?
    ) {
    }

    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: (Map<String, Map<String, String>>, String?) -> Unit
    ) {
    }

    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: MelmeTixCallback<Map<String, Map<String, String>>>
    ) {
        // The MelmeTixCallback overloads only adapt to the lambda overloads, so subclasses need to
        // override just those.
        getAttributes(userId, channels, completion.toNewCallback())
    }

    override fun hereNow(channels: Set<String>, completion: (Map<String, List<String>>, String?) -> Unit) {
    }

    /**
     * Adapts to the lambda overload, like getAttributes.
     */
    override fun hereNow(channels: Set<String>, completion: MelmeTixCallback<Map<String, List<String>>>) {
        hereNow(channels, completion.toNewCallback())
    }

    override fun whereNow(userId: String, completion: (List<String>, String?) -> Unit) {
    }

    override fun whereNow(userId: String, completion: MelmeTixCallback<List<String>>) {
        whereNow(userId, completion.toNewCallback())
    }

    /**
     * Entry point for the transport. Event names must match exactly: "join", "leave",
     * "state-change" and "timeout" map to the four event types, and anything else is only logged.
     */
    internal fun onEvent(event: String, userId: String?, channel: String?, attributes: Map<String, String>?) {
        when (event) {
            "join" -> this.joinUpdate(userId, channel, attributes)
            "leave" -> this.leaveUpdate(userId, channel, attributes)
            "state-change" -> this.stateUpdate(userId, channel, attributes)
            "timeout" -> this.timeoutUpdate(userId, channel, attributes)
            else -> this.unknownUpdate(userId, channel, attributes)
        }
    }
}
