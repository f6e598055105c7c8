/*
 * Forwards each emitted string to the session's proxy listener as a message deletion.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ChatDeleteMessageCollector(
    private val session: ChatSession
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        session.proxyMsgListener.onDeleteMessage(value)
    }
}
