/*
 * Forwards a deletion to both optional session listeners, the plain one first and then the
 * reaction-aware one; any null listener is skipped.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyOnDeleteMessage(
    session: ChatSession,
    messageId: String
) {
    session.msgListener?.onDeleteMessage(messageId)
    session.messageWithReactionListener?.onDeleteMessage(messageId)
}
