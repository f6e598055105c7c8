/*
 * Adds an extension that wraps the receiving RealTimeMessagingClient in an
 * InternalSynchronizationMessagingClient, passing the receiver and each argument through in order.
 */
@file:JvmName("InternalSynchronizationMessagingClientKt")

package com.melmetix.realtime.internal

import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Only syncPublishCutoff has a default, Long.MAX_VALUE.
 */
fun RealTimeMessagingClient.syncTo(
    timeSource: () -> CoreEpochTime,
    syncPublishCutoff: Long = Long.MAX_VALUE,
    dispatcher: CoroutineDispatcher,
    sessionScope: CoroutineScope
): RealTimeMessagingClient {
    return InternalSynchronizationMessagingClient(
        this,
        timeSource,
        syncPublishCutoff,
        dispatcher,
        sessionScope
    )
}
