/*
 * Wraps a PubNub client behind RealTimeMessagingClient and turns its callback listeners into two
 * shared flows, one for chat messages and one for message actions (reactions). The init block
 * builds the PubNub configuration from the supplied config and then defines both flows. Each flow
 * registers its own listener only while it has collectors and removes it when collection ends.
 * subscribe, unsubscribe and unsubscribeAll keep a local set of channel names in step with PubNub,
 * so channels already in the set are not subscribed again. destroy unsubscribes from every channel
 * before tearing the PubNub instance down.
 */
package com.melmetix.realtime.internal

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.serialization.extractStringOrEmpty
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class InternalPubnubRealTimeMessagingClientImpl(
    realTimeMessagingClientConfig: RealTimeMessagingClientConfig,
    scope: CoroutineScope
) : RealTimeMessagingClient {
    /**
     * Hot flow built with shareIn and WhileSubscribed: one listener serves all collectors, starts
     * with the first collector and is cancelled after the last one leaves; there is no replay, so
     * messages that arrive while nobody collects are dropped.
     */
    override val messageClientFlow: Flow<RealTimeClientMessage>
    override val messageActionFlow: Flow<RealTimeClientMessage>

    /**
     * Channel names passed to subscribe and not yet removed; used to skip channels that were
     * already subscribed.
     */
    private val subscribedChannels = mutableSetOf<String>()
    private val pubnubConfiguration = PNConfiguration(UserId(realTimeMessagingClientConfig.uuid))
    var pubnub: PubNub

    init {
        pubnubConfiguration.authKey = realTimeMessagingClientConfig.authKey
        realTimeMessagingClientConfig.publishKey?.let { pubnubConfiguration.publishKey = it }
        realTimeMessagingClientConfig.origin?.let { pubnubConfiguration.origin = it.substringAfter("://"); pubnubConfiguration.isSecure = !it.startsWith("http://") }
        pubnubConfiguration.reconnectionPolicy = PNReconnectionPolicy.EXPONENTIAL
        pubnubConfiguration.subscribeKey = realTimeMessagingClientConfig.subscriberKey
        // Presence timeout and heartbeat interval both come from the config instead of PubNub's
        // defaults.
        pubnubConfiguration.setPresenceTimeoutWithCustomInterval(realTimeMessagingClientConfig.pubnubPresenceTimeout, realTimeMessagingClientConfig.pubnubHeartbeatInterval)
        pubnub = PubNub(pubnubConfiguration)
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) { "PubNub is being initialized!" }
        //a flow builder that produces values asynchronously in a coroutine and concurrently with its consumer.
        messageClientFlow = callbackFlow {
            val listener = object : SubscribeCallback.BaseSubscribeCallback() {
                override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                    super.message(pubnub, pnMessageResult)
                    log(javaClass, LogLevel.Debug) { "Pubnub message:${pnMessageResult.message.asJsonObject}" }
                    // asJsonObject throws if the published message is not a JSON object, so
                    // non-object payloads fail inside this callback.
                    val event = pnMessageResult.message.asJsonObject.extractStringOrEmpty("event")
                    // Gson returns null here when "payload" is absent, so RealTimeClientMessage
                    // may receive a null payload.
                    val payload = pnMessageResult.message.asJsonObject.getAsJsonObject("payload")
                    // A missing timetoken becomes 0.
                    val sent = pnMessageResult.timetoken?.toLong() ?: 0L
                    val channel = pnMessageResult.channel
                    // trySendBlocking blocks the PubNub callback thread until the flow's buffer
                    // has room; it reports failure when the channel is already closed. The
                    // "chat-message" tag separates these items from "chat-message-reaction" ones.
                    val result = trySendBlocking(RealTimeClientMessage(event, payload, sent, "chat-message", channel))
                    if (result.isFailure) {
                        val exception = result.exceptionOrNull()
                        log(javaClass, LogLevel.Error) { "pubnub event flow send error: ${exception?.message}" }
                    } else {
                        log(javaClass, LogLevel.Debug) { "pubnub event flow send" }
                    }
                }

                override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                    log(javaClass, LogLevel.Debug) { "Pubnub Status:$pnStatus" }
                }
            }
            pubnub.addListener(listener)
            log(ProducerScope::class.java, LogLevel.Debug) { "Real Time Add Listener" }
            // Keeps the producer alive until collection stops; removing the listener then stops a
            // restarted flow from getting a second, duplicate listener.
            awaitClose {
                pubnub.removeListener(listener)
                log(ProducerScope::class.java, LogLevel.Debug) { "Real Time Remove Listener" }
            }
        }.shareIn(scope, started = SharingStarted.WhileSubscribed())

        messageActionFlow = callbackFlow {
            val listener = object : SubscribeCallback.BaseSubscribeCallback() {
                // Builds a JSON object describing the reaction from PubNub's action result and
                // sends it like a chat message.
                override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
                    super.messageAction(pubnub, pnMessageActionResult)
                    log(javaClass, LogLevel.Debug) { "Pubnub messageAction: ${pnMessageActionResult.messageAction}" }
                    val event = pnMessageActionResult.event
                    val data = JsonObject()
                    // isOwnReaction compares this client's configured user id with the action's
                    // uuid; a null uuid yields null and so false.
                    data.add(
                        "isOwnReaction",
                        JsonPrimitive(pubnub.configuration.userId == pnMessageActionResult.messageAction.uuid?.let { UserId(it) })
                    )
                    // Missing timetokens are stored as JSON null, so both token keys are always
                    // present for consumers.
                    data.add("actionPubnubToken", pnMessageActionResult.messageAction.actionTimetoken?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
                    data.add("messagePubnubToken", pnMessageActionResult.messageAction.messageTimetoken?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
                    // Gson's addProperty stores JSON null when the value is null.
                    data.addProperty("emojiId", pnMessageActionResult.messageAction.value)
                    data.addProperty("userId", pnMessageActionResult.messageAction.uuid)
                    // Same fallback as the chat flow: no timetoken gives 0.
                    val sent = pnMessageActionResult.timetoken?.toLong() ?: 0L
                    val channel = pnMessageActionResult.channel
                    val result = trySendBlocking(RealTimeClientMessage(event, data, sent, "chat-message-reaction", channel))
                    if (result.isFailure) {
                        val exception = result.exceptionOrNull()
                        log(javaClass, LogLevel.Error) { exception?.message }
                    } else {
                        log(javaClass, LogLevel.Debug) { "pubnub event flow send" }
                    }
                }

                override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                    log(javaClass, LogLevel.Debug) { "Pubnub Status:$pnStatus" }
                }
            }
            // A separate listener from the chat flow, so each PubNub event reaches both listeners,
            // and each one keeps only its own callback type.
            pubnub.addListener(listener)
            awaitClose {
                pubnub.removeListener(listener)
            }
        }.shareIn(scope, started = SharingStarted.WhileSubscribed())
    }

    override fun destroy() {
        // Unsubscribing first clears subscribedChannels and leaves channels while the PubNub
        // instance still exists.
        unsubscribeAll()
        pubnub.destroy()
    }

    override suspend fun removeMessageAction(channel: String, messageTimeToken: Long, pubnubActionToken: Long) {
        // Suspends until PubNub's async callback runs: success resumes with Unit, and an error is
        // rethrown to the caller as PubNub's throwable, or as a generic Exception when there is
        // none.
        suspendCoroutine<Unit> { continuation ->
            pubnub.removeMessageAction().channel(channel).messageTimetoken(messageTimeToken).actionTimetoken(pubnubActionToken)
                .async { _, status ->
                    if (!status.isError) {
                        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) { "own message action removed" }
                        // resume function with value passed in
                        continuation.resume(Unit)
                    } else {
                        status.errorData?.throwable?.printStackTrace()
                        // resume function with exception
                        continuation.resumeWithException(status.errorData?.throwable ?: Exception("Error Removing Pubnub Action"))
                    }
                }
        }
    }

    override fun start() {
        // start and stop only reconnect or disconnect; subscribedChannels is not changed by
        // either.
        pubnub.reconnect()
    }

    override fun stop() {
        pubnub.disconnect()
    }

    override fun subscribe(channels: List<String>) {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) { "Real Time Subscribe:${channels.size}" }
        // Example: with {"a"} already subscribed, subscribe(["a","b"]) sends only ["b"] and the
        // set becomes {"a","b"}. Duplicates within one call are all kept in this list, since it is
        // checked only against the set.
        val listToSubscribed = mutableListOf<String>()
        for (c in channels) {
            if (!subscribedChannels.contains(c)) {
                listToSubscribed.add(c)
            }
        }
        // Runs even when every channel was already subscribed and the list is empty.
        pubnub.subscribe().channels(listToSubscribed).execute()
        subscribedChannels.addAll(listToSubscribed)
    }

    override fun unsubscribe(channels: List<String>) {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) { "Real Time UnSubscribe:${channels.size}" }
        // Every requested channel is sent to PubNub, including ones never subscribed; removing an
        // unknown name from the set does nothing.
        pubnub.unsubscribe().channels(channels).execute()
        for (c in channels) {
            subscribedChannels.remove(c)
        }
    }

    override fun unsubscribeAll() {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) { "Real Time UnSubscribeAll" }
        // Clears the whole set because PubNub drops every channel, including any subscribed
        // without going through subscribe.
        pubnub.unsubscribeAll()
        subscribedChannels.clear()
    }
}
