/*
 * Asks the session to preload each message's images, then forwards the message. The downstream
 * collector gets it only after that call returns.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagePreloadCollector(
    private val downstream: FlowCollector<MelmeTixChatMessage>,
    private val session: ChatSession
) : FlowCollector<MelmeTixChatMessage> {

    override suspend fun emit(value: MelmeTixChatMessage) {
        session.preLoadMessageImages(value)
        downstream.emit(value)
    }
}
