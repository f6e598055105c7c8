/*
 * Sends a reaction removal only to the reaction-aware listener, so the plain message listener
 * receives nothing; all four identifiers may be null and are forwarded exactly as given.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyRemoveMessageReactionFirst(
    session: ChatSession,
    messagePubnubToken: Long?,
    messageId: String?,
    emojiId: String?,
    userId: String?
) {
    session.messageWithReactionListener?.removeMessageReaction(
        messagePubnubToken,
        messageId,
        emojiId,
        userId
    )
}
