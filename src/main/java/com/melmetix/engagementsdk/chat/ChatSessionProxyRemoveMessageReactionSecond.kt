/*
 * Forwards a reaction removal to the reaction-aware listener alone, with all four nullable
 * identifiers untouched; nothing happens when that listener is null.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyRemoveMessageReactionSecond(
    session: ChatSession,
    messagePubnubToken: Long?,
    messageId: String?,
    emojiId: String?,
    userId: String?
) {
    session.messageWithReactionListener?.removeMessageReaction(messagePubnubToken, messageId, emojiId, userId)
}
