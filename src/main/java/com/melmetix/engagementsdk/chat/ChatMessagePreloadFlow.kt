/*
 * Wraps a message flow so that every collection passes each message through
 * ChatMessagePreloadCollector, which triggers the session's image preloading before forwarding.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagePreloadFlow(
    private val source: Flow<MelmeTixChatMessage>,
    private val session: ChatSession
) : Flow<MelmeTixChatMessage> {

    override suspend fun collect(
        collector: FlowCollector<MelmeTixChatMessage>
    ) {
        source.collect(ChatMessagePreloadCollector(collector, session))
    }
}
