/*
 * Builds a log line, when invoked, that shows a message and its per-emoji profile reaction map,
 * relying on the message's own toString.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ChatSessionRemoveMessageReactionsLog(
    private val message: MelmeTixChatMessage
) : () -> String {
    override fun invoke() =
        "Message: $message, " +
            "reaction:${message.profileReactionListForEmojiMap}"
}
