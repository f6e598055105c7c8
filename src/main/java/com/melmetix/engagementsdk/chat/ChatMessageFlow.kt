/*
 * Turns a flow of event-and-message pairs into a flow of messages alone. It does this by
 * collecting the source through ChatMessagePairUnwrapper, which drops the event type.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageFlow(
    private val source: Flow<Pair<PubnubChatEventType, MelmeTixChatMessage>>
) : Flow<MelmeTixChatMessage> {

    override suspend fun collect(collector: FlowCollector<MelmeTixChatMessage>) {
        source.collect(ChatMessagePairUnwrapper(collector))
    }
}
