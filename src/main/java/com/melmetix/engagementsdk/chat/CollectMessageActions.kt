/*
 * Collects the client's message-action stream into a ReactionEventCollector bound to this scope
 * and session, and suspends for as long as that collection runs.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectMessageActions(
    session: ChatSession,
    client: RealTimeMessagingClient,
) {
    client.messageActionFlow
        .collect(ReactionEventCollector(this, session))
}
