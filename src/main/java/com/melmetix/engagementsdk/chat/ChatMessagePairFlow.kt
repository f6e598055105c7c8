/*
 * Wraps a realtime message flow so that each collection runs the source through
 * ChatMessagePairMapper, which turns every message into an event-type and chat-message pair.
 * Nothing is read until collect is called.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a paired [Flow] combining an internal [PubnubChatEventType]
 * with a publicly-exposed [MelmeTixChatMessage]
 */
internal class ChatMessagePairFlow(
    private val source: Flow<RealTimeClientMessage>
) : Flow<Pair<PubnubChatEventType, MelmeTixChatMessage>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<PubnubChatEventType, MelmeTixChatMessage>>
    ) {
        source.collect(ChatMessagePairMapper(collector))
    }
}
