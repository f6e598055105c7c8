/*
 * Passes pin information to the session's message listener and then to its reaction-aware
 * listener; either call is skipped when its listener is null, so zero, one or two listeners are
 * notified.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.chatSessionProxyOnPinMessage(
    session: ChatSession,
    message: PinMessageInfo
) {
    session.msgListener?.onPinMessage(
        message
    )
    session.messageWithReactionListener?.onPinMessage(
        message
    )
}
