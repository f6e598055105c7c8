/*
 * Extension functions on the SDK object build chat sessions and convert epoch times to UTC text.
 * Each SDK instance lazily gets one chat client, cached by the instance's hashCode in a file-level
 * map, and every session built here is handed that client through chat(). The overload taking a
 * TimecodeGetterCore wraps it in a lambda and delegates to the lambda-based overload, so both
 * build sessions the same way. toUTCTime turns a CoreEpochTime into an ISO UTC string, or null
 * when the time is zero.
 */
package com.melmetix.engagementsdk

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat.ChatSession
import com.melmetix.engagementsdk.chat.ImageSize
import com.melmetix.engagementsdk.chat.MelmeTixChatClient
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.serialization.isoUTCDateTimeFormatter
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.io.InputStream

/**
 * Keyed by the SDK instance's hashCode, not by the instance itself, so any two instances with
 * equal hash codes share one client; only chat() reads or writes this map.
 */
private val sdkInstanceWithChatClient = mutableMapOf<Int, MelmeTixChatClient>()

/**
 * This method provides the chat session object which can be used to send and retrieve [ChatMessage]
 */
fun MelmeTixKotlin.createChatSession(
    timeCodeGetter: () -> CoreEpochTime = { CoreEpochTime(0) },
    errorDelegate: ErrorDelegate? = null,
    includeFilteredChatMessages: Boolean = false,
    quoteChatMessageDeletedMessage: String = "Message deleted.",
    chatMessageDeletedMessage: String = "This message has been removed",
    isPlatformLocalContentImageUrl: (imageUrl: String) -> Boolean = { false },
    getInputStreamForImageUrl: (imageUrl: String) -> InputStream? = { null },
    getSizeOfImage: (imageInputStream: ByteArray) -> ImageSize = { ImageSize(100, 100) },
    preLoadImage: suspend (imageInputStream: String) -> Boolean = { false },
    sessionDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    synchronizationDispatcher: CoroutineDispatcher = Dispatchers.Default,
    chatEnforceUniqueMessageCallback: Boolean = false
): MelmeTixChatSession {
    // The session receives the client from chat() and a factory that builds a reaction session
    // with the same errorDelegate. It also receives a lambda that calls timeCodeGetter on each use
    // rather than once. The session is passed to addSession before it is returned.
    return ChatSession(
        sdkConfigurationOnce,
        profile().currentProfileOnce,
        false,
        chatEnforceUniqueMessageCallback,
        analyticService,
        errorDelegate,
        chat(),
        profile(),
        this.networkClient,
        includeFilteredChatMessages,
        dataStoreDelegate,
        quoteChatMessageDeletedMessage,
        chatMessageDeletedMessage,
        isPlatformLocalContentImageUrl,
        getInputStreamForImageUrl,
        getSizeOfImage,
        preLoadImage,
        sessionDispatcher,
        mainDispatcher,
        synchronizationDispatcher,
        { this.createReactionSession(it, null, errorDelegate) },
        { timeCodeGetter() }
    ).also { addSession(it) }
}

/**
 * Formats milliseconds since the epoch in the UTC zone; for example, 1000 ms becomes the instant
 * 1970-01-01T00:00:01Z, rendered with isoUTCDateTimeFormatter.
 */
fun CoreEpochTime.toUTCTime() =
    if (this.timeSinceEpochInMs == 0L) {
        // A zero time maps to null rather than the epoch; this is also what the default
        // timeCodeGetter, which returns CoreEpochTime(0), produces.
        null
    } else {
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(this.timeSinceEpochInMs),
            ZoneId.of("UTC")
        ).format(isoUTCDateTimeFormatter)
    }

/**
 * This method provides the chat session object which can be used to send and retrieve [ChatMessage]
 */
fun MelmeTixKotlin.createChatSession(
    timecodeGetter: MelmeTixKotlin.TimecodeGetterCore,
    errorDelegate: ErrorDelegate? = null,
    includeFilteredChatMessages: Boolean = false,
    quoteChatMessageDeletedMessage: String = "Message deleted.",
    chatMessageDeletedMessage: String = "This message has been removed.",
    isPlatformLocalContentImageUrl: (imageUrl: String) -> Boolean = { false },
    getInputStreamForImageUrl: (imageUrl: String) -> InputStream? = { null },
    getSizeOfImage: (imageInputStream: ByteArray) -> ImageSize = { ImageSize(100, 100) },
    preLoadImage: suspend (imageInputStream: String) -> Boolean = { false },
    sessionDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    synchronizationDispatcher: CoroutineDispatcher = Dispatchers.Default,
    chatEnforceUniqueMessageCallback: Boolean = false
) = createChatSession(
    { timecodeGetter.getTimecode() },
    errorDelegate,
    includeFilteredChatMessages,
    quoteChatMessageDeletedMessage,
    chatMessageDeletedMessage,
    isPlatformLocalContentImageUrl,
    getInputStreamForImageUrl,
    getSizeOfImage,
    preLoadImage,
    sessionDispatcher,
    mainDispatcher,
    synchronizationDispatcher,
    chatEnforceUniqueMessageCallback
)

/**
 * This method provides the reference of the [MelmeTixChatClient] which can be used
 * to create [ChatSession] or update [MelmeTixChatClient] profile.
 */
fun MelmeTixKotlin.chat(): MelmeTixChatClient =
    this.let { sdkInstance ->
        if (sdkInstanceWithChatClient.containsKey(sdkInstance.hashCode())) {
            // containsKey was checked just before, and the map's value type is non-null, so the
            // lookup returns the stored client.
            sdkInstanceWithChatClient[sdkInstance.hashCode()]!!
        } else {
            // On the first call for a given hash, a client is built from the SDK configuration,
            // both coroutine scopes, the network client and the current profile.
            MelmeTixChatClient.getInstance(
                sdkConfigurationOnce,
                sdkInstance.uiScope,
                sdkInstance.sdkScope,
                sdkInstance.networkClient,
                profile().currentProfileOnce,
            ).also {
                // Caching the client here makes later chat() calls, including the one inside
                // createChatSession, return this same client.
                sdkInstanceWithChatClient[sdkInstance.hashCode()] = it
            }
        }
    }
