/*
 * Builds the chat message pipeline from the realtime client's flow and collects it into
 * ChatMessageCollector for the session. Messages pass a type filter, become event-message pairs,
 * lose the event, pass a profile filter, then trigger image preloading.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.realtime.RealTimeMessagingClient

internal class ChatSessionMessageCollector(
    private val client: RealTimeMessagingClient,
    private val session: ChatSession,
    private val profile: MelmeTixProfile
) {
    /**
     * Suspends until the source flow completes or the caller is cancelled.
     */
    suspend fun collectMessages() {
        ChatMessagePreloadFlow(
            ChatMessageProfileFilter(
                ChatMessageFlow(
                    ChatMessagePairFlow(
                        ChatMessageTypeFilter(
                            client.messageClientFlow
                        )
                    )
                ),
                session,
                profile
            ),
            session
        ).collect(
            ChatMessageCollector(
                session
            )
        )
    }
}
