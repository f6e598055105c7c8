/*
 * Passes a realtime message downstream only when its event maps to MESSAGE_CREATED or
 * IMAGE_CREATED. Every other message is dropped without any error.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageEventFilterCollector(
    private val downstream: FlowCollector<RealTimeClientMessage>
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        // A null result falls to the else branch, so the message is dropped rather than failing.
        val event: PubnubChatEventType? = value.event.toPubnubChatEventType()
        when (event) {
            PubnubChatEventType.MESSAGE_CREATED, PubnubChatEventType.IMAGE_CREATED -> downstream.emit(value)
            else -> {}
        }
    }
}
