package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

internal class ChatRoomUpdatesJob(
    private val client: RealTimeMessagingClient,
    private val chatSession: ChatSession
) {
    /**
     * Suspends while the realtime flow keeps emitting. It returns only when that flow completes,
     * fails or is cancelled.
     */
    suspend fun collectChatRoomUpdates() {
        // filter the realtime messages, map them to chat rooms and hand them to the session
        return ChatRoomUpdatesMapFlow(ChatRoomUpdatesFilterFlow(client.messageClientFlow))
            .collect(
                ChatRoomEmitter(
                    chatSession
                )
            )
    }
}
