/*
 * Terminal collector that hands every incoming chat message to the session's proxy message
 * listener, without any filtering.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyMessageCollector(private val session: ChatSession) : FlowCollector<MelmeTixChatMessage> {
    override suspend fun emit(value: MelmeTixChatMessage) {
        session.proxyMsgListener.onNewMessage(value)
    }
}
