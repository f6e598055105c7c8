package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

internal class PinMessageEventsJob(
    private val client: RealTimeMessagingClient,
    private val chatSession: ChatSession
) {

    /**
     * Suspends until the realtime flow ends or fails. Filtering must wrap inside mapping, because
     * mapping asserts a pin or unpin event.
     */
    suspend fun collectPinMessageEvents() {
        // keep only pin/unpin events, parse their payload and hand them to the session
        return PinMessageInfoMapFlow(PinMessageTypeFilterFlow(client.messageClientFlow))
            .collect(
                PinMessageEventCollector(
                    chatSession
                )
            )
    }
}
