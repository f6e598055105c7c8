/*
 * Notifies both session listeners, plain first, that a pin with the given id was removed; null
 * listeners are skipped.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyOnUnPinMessage(
    session: ChatSession,
    pinMessageId: String
) {
    session.msgListener?.onUnPinMessage(
        pinMessageId
    )
    session.messageWithReactionListener?.onUnPinMessage(
        pinMessageId
    )
}
