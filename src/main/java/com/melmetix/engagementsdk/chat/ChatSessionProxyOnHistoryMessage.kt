/*
 * Hands a history batch unchanged to the message listener and then to the reaction-aware listener;
 * each call happens only if that listener is set.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyOnHistoryMessage(
    session: ChatSession,
    messages: List<MelmeTixChatMessage>
) {
    session.msgListener?.onHistoryMessage(messages)
    session.messageWithReactionListener?.onHistoryMessage(messages)
}
