/*
 * Relays an error and its client message id to both session listeners in a fixed order, skipping
 * whichever listener is null.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyOnErrorMessage(
    session: ChatSession,
    error: String,
    clientMessageId: String
) {
    session.msgListener?.onErrorMessage(error, clientMessageId)
    session.messageWithReactionListener?.onErrorMessage(error, clientMessageId)
}
