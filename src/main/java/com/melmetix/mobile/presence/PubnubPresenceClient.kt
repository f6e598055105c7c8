/*
 * Connects the presence base client to a PubNub connection. Setup runs asynchronously in the SDK
 * scope: it waits for the configuration and profile, builds a PubNub instance only when a
 * subscribe key is present, and reports the outcome through completion. Presence callbacks from
 * the listener go into onEvent. There, interval events are expanded into per-user join, leave and
 * timeout events, and other events go straight to the base handler. Subscribing for presence
 * triggers a hereNow pull that reconciles cached users with current occupants. Query methods
 * prefix channel names with clientID on the way out and strip it from results.
 */
package com.melmetix.mobile.presence

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.mobile.presence.models.PresenceEventCallback
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNOperationType
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNHereNowResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal open class PubnubPresenceClient(
    private val configurationOnce: Once<SdkConfiguration>,
    private val currentProfileOnce: Once<MelmeTixProfile>,
    private val sdkScope: CoroutineScope,
    private val completion: (success: Boolean) -> Unit
) : BasePresenceClient() {

    private val gson = Gson()
    /**
     * Assigned only inside the initialize coroutine, and never assigned when no subscribe key is
     * configured, which is why several methods check isInitialized first.
     */
    lateinit var pubnub: PubNub
    lateinit var clientID: String

    init {
        // The setup is launched, not awaited, so construction returns before pubnub or clientID
        // exist.
        initialize()
    }

    private fun addPubnubListener() {

        pubnub.addListener(object : SubscribeCallback() {

            // Every presence callback, including interval batches, goes through the single
            // onEvent(PNPresenceEventResult) entry point.
            override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) = onEvent(pnPresenceEventResult)

            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                when (pnStatus.operation) {
                    PNOperationType.PNSubscribeOperation, PNOperationType.PNUnsubscribeOperation -> {
                        when (pnStatus.category) {
                            // Only subscribe and unsubscribe operations that time out or
                            // disconnect unexpectedly trigger a reconnect; all other statuses are
                            // ignored.
                            PNStatusCategory.PNTimeoutCategory, PNStatusCategory.PNUnexpectedDisconnectCategory -> pubnub.reconnect()
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Splits one interval payload into one event per uuid, each with an empty state map; for
     * example join [a, b] and leave [c] produce three events on the same channel.
     */
    private fun intervalUpdate(resultInterval: PNPresenceEventResult) {
        resultInterval.channel?.also { channel ->
            resultInterval.join?.apply {
                val state = emptyMap<String, String>()
                for (uuid in this) {
                    onEvent("join", uuid, channel, state)
                }
            } ?: log { "interval Update join is null" }

            resultInterval.leave?.apply {
                val state = emptyMap<String, String>()
                for (uuid in this) {
                    onEvent("leave", uuid, channel, state)
                }
            } ?: log { "interval Update leave is null" }

            resultInterval.timeout?.apply {
                val state = emptyMap<String, String>()
                for (uuid in this) {
                    onEvent("timeout", uuid, channel, state)
                }
            } ?: log { "interval Update timeout is null" }

            // When the payload sets hereNowRefresh, a full occupant pull follows for this channel
            // in addition to any deltas already emitted.
            if (resultInterval.hereNowRefresh == true) {
                pullCurrentUsers(setOf(channel))
            }
        } ?: log { "interval presence update with null channel" }
    }

    /**
     * Errored responses are dropped with no event. For each channel, cached users missing from the
     * occupants get a leave, then every occupant gets a join; with cache {a, b} and occupants {b,
     * c} this emits leave a, join b, join c.
     */
    internal fun processBulkPresenceUpdate(hereNowPnResult: PNHereNowResult?, status: PNStatus) {
        if (!status.error) {
            hereNowPnResult?.channels?.values?.forEach { channelData ->
                val activePresence = getActivePresenceSubscriptions().filter { presence ->
                    presence.channels.contains(channelData.channelName)
                }
                // cached users that are no longer among the occupants are reported as having left
                activePresence.forEach { presence ->
                    val previousUsers = presence.cache.keys
                    val updateUsers = channelData.occupants.map { it.uuid }.toSet()
                    previousUsers.minus(updateUsers).forEach { user ->
                        onEvent("leave", user, channelData.channelName, toAttributes(null))
                    }
                }

                channelData.occupants.forEach { userState ->
                    onEvent("join", userState.uuid, channelData.channelName, toAttributes(userState.state))
                }
            }
        }
    }

    /**
     * Does nothing before pubnub exists, so a presence subscription made before setup finishes
     * gets no initial snapshot from here.
     */
    private fun pullCurrentUsers(channels: Set<String>) {
        if (::pubnub.isInitialized) pubnub.hereNow(
                channels = channels.toList(),
                includeState = true
        ).async { result, status -> processBulkPresenceUpdate(result, status) }
    }

    /**
     * A null state yields an empty map; otherwise the JSON is parsed with GSON_ATTRIBUTE_TYPE_DEF.
     */
    internal fun toAttributes(state: JsonElement?): Map<String, String> =
            state?.let { gson.fromJson<Map<String, String>>(it, GSON_ATTRIBUTE_TYPE_DEF)} ?: mapOf()

    /**
     * Base cleanup runs first; the connection is disconnected and destroyed only if it was ever
     * created.
     */
    override fun destroy() {
        super.destroy()
        if (::pubnub.isInitialized) {
            pubnub.disconnect()
            pubnub.destroy()
        }
    }

    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: (attributes: Map<String, Map<String, String>>?, error: String?) -> Unit
    ) {
        // Calls pubnub without an initialization check, so this requires setup to have completed;
        // result keys are returned without the prefix.
        pubnub.getPresenceState(
            channels = applyPrefix(channels.toList()),
            uuid = userId
        ).async { result, status ->
            completion(
                result?.stateByUUID?.entries?.associate { rmPrefix(it.key) to toAttributes(it.value) },
                status.exception?.message
            )
        }
    }

    /**
     * clientID is lateinit, so asking for the prefix before setup assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getPrefix() = clientID

    override fun hereNow(
        channels: Set<String>,
        completion: (users: Map<String, List<String>>?, error: String?) -> Unit
    ) {
        // On error the caller gets null users and the exception message; otherwise each unprefixed
        // channel maps to its occupant uuids.
        pubnub.hereNow(channels = applyPrefix(channels)).async { result, status ->
            if (status.error) completion(null, status.exception?.message)
            else completion(result?.channels?.entries?.associate { rmPrefix(it.key) to it.value.occupants.map { user -> user.uuid } }, null)
        }
    }

    open fun initialize() {
        sdkScope.launch {
            try {
                configurationOnce.invoke().let { sdkConfiguration ->
                    val userId = currentProfileOnce.invoke().id
                    // clientID is assigned even when no subscribe key leads to PubNub being
                    // skipped.
                    clientID = sdkConfiguration.clientId
                    val config = PNConfiguration(UserId(userId))
                    sdkConfiguration.pubNubKey?.apply { config.subscribeKey = this }
                    config.presenceTimeout = sdkConfiguration.pubnubPresenceTimeout
                    config.heartbeatInterval = sdkConfiguration.pubnubHeartbeatInterval
                    // Without a subscribe key no client or listener is created, and only the log
                    // message records that.
                    if (config.subscribeKey.isNotEmpty()) {
                        pubnub = PubNub(config)
                        addPubnubListener()
                        log { "PubNub is being initialized!" }
                    } else {
                        log {
                            """                        PubNub is not initialized for this application.
                        
                        Should you require Presence as a Service functionality 
                        please contact Examplecorp customer support """
                        }
                    }
                }
                // Reports true even when the key was missing and pubnub was not created; only an
                // exception from the Once lookups or PubNub setup reports false.
                completion(true)
            } catch (ex: Exception) {
                log(LogLevel.Error) { ex.message }
                ex.printStackTrace()
                completion(false)
            }
        }
    }

    internal fun onEvent(pnEvent: PNPresenceEventResult) {
        // A null event name becomes an empty string, so it never matches "interval".
        if (pnEvent.event == "interval") {
            intervalUpdate(pnEvent)
        } else {
            onEvent(pnEvent.event ?: "", pnEvent.uuid, pnEvent.channel, toAttributes(pnEvent.state))
        }
    }

    override fun setAttributes(
        channels: Set<String>,
        attributes: Map<String, String>,
        completion: ((attributes: Map<String, String>?, error: String?) -> Unit)?
    ) {
        // Base bookkeeping runs before the remote state is set, and pubnub is used without an
        // initialization check.
        super.setAttributes(channels, attributes, completion)

        pubnub.setPresenceState(
            channels = applyPrefix(channels.toList()),
            state = attributes
        ).async { result, status ->
            completion?.apply {
                // The returned state goes through toAttributes, so a null result state reaches the
                // caller as an empty map alongside any error message.
                invoke(toAttributes(result?.state), status.exception?.message)
            } ?: log { "Completion is null" }
        }
    }

    override fun subscribeChannel(channels: List<String>) {
        // The base always records the channels; the PubNub subscription happens only once the
        // client exists.
        super.subscribeChannel(channels)
        if (::pubnub.isInitialized) pubnub.subscribe(channels)
    }

    override fun subscribeForPresence(channels: Set<String>, callback: (event: PresenceEvent) -> Unit): PresenceEventCallback {
        return super.subscribeForPresence(channels, callback).also {
            // Only InternalPresenceEventCallback results trigger the initial pull, using that
            // callback's own channel set.
            if (it is InternalPresenceEventCallback) {
                pullCurrentUsers(it.channels)
            }
        }
    }

    override fun unsubscribeAllChannels() {
        super.unsubscribeAllChannels()
        if (::pubnub.isInitialized) pubnub.unsubscribeAll()
    }

    override fun unsubscribeChannel(channels: List<String>) {
        super.unsubscribeChannel(channels)
        if (::pubnub.isInitialized) pubnub.unsubscribe(channels)
    }

    /**
     * Adapts the MelmeTixCallback form to the lambda overload.
     */
    override fun whereNow(userId: String, completion: MelmeTixCallback<List<String>>) {
        whereNow(userId, completion.toNewCallback())
    }

    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: MelmeTixCallback<Map<String, Map<String, String>>>
    ) {
        // Adapts the callback form and delegates to the lambda-based getAttributes.
        getAttributes(userId, channels, completion.toNewCallback())
    }

    override fun hereNow(channels: Set<String>, completion: MelmeTixCallback<Map<String, List<String>>>) {
        hereNow(channels, completion.toNewCallback())
    }

    override fun whereNow(userId: String, completion: (channels: List<String>?, error: String?) -> Unit) {
        // Requires pubnub to be initialized; the returned channel names have the client prefix
        // removed.
        pubnub.whereNow(userId).async { result, status ->
            completion(
                result?.channels?.map { rmPrefix(it) },
                status.exception?.message
            )
        }
    }
}
