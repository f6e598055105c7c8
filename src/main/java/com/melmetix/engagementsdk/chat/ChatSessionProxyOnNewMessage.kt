/*
 * Delivers one new message to the plain listener and then to the reaction-aware listener, in that
 * order; a listener that is null is silently skipped.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyOnNewMessage(
    session: ChatSession,
    message: MelmeTixChatMessage
) {
    session.msgListener?.onNewMessage(message)
    session.messageWithReactionListener?.onNewMessage(message)
}
