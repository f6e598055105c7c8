/*
 * Discards the event type from each pair and passes only the chat message on, so downstream
 * collectors see plain messages.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagePairUnwrapper(
    private val downstream: FlowCollector<MelmeTixChatMessage>
) : FlowCollector<Pair<PubnubChatEventType, MelmeTixChatMessage>> {

    override suspend fun emit(value: Pair<PubnubChatEventType, MelmeTixChatMessage>) {
        downstream.emit(value.second)
    }
}
