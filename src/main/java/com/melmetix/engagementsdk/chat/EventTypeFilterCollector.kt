/*
 * Passes on only real-time messages whose event maps to a new chat message, a hidden-message
 * moderation event or a banned-user moderation event; every other message is dropped without any
 * notice.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

class EventTypeFilterCollector(
    private val collector: FlowCollector<RealTimeClientMessage>
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        when (value.event.toPubnubChatEventType()) {
            PubnubChatEventType.NewChatMessage,
            PubnubChatEventType.ModerationMessageHidden,
            PubnubChatEventType.ModerationBannedUserMessage -> {
                collector.emit(value)
            }
            else -> {}
        }
    }
}
