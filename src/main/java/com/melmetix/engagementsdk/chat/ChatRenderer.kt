/*
 * Declares callbacks a chat view implements to show messages, add or remove reactions, mark
 * loading done, report a send error and remove a deleted message.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.clients.Error
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal interface ChatRenderer {

    fun displayChatMessage(chatMessage: MelmeTixChatMessage, isSending: String = "false")

    fun displayChatMessages(chatMessage: MutableList<MelmeTixChatMessage>, isSending: String = "false")

    fun addMessageReaction(
        messagePubnubToken: Long?,
        messageId: String?,
        chatMessageReaction: ChatMessageReaction?
    )

    /**
     * Unlike addMessageReaction, removal takes non-null message, emoji and profile ids.
     */
    fun removeMessageReaction(
        messagePubnubToken: Long?,
        messageId: String,
        emojiId: String,
        profileId: String
    )

    fun loadingCompleted()

    fun errorSendingMessage(error: Error?)

    fun deleteChatMessage(messageId: String)
}
