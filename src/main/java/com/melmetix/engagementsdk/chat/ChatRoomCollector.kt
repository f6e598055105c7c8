/*
 * Stores every room from the session's room flow in the view model, null included. It rebuilds the
 * sticker keyboard only for a non-null room.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomCollector(val model: ChatViewModel, val chatView: ChatView) :
    FlowCollector<ChatRoom?> {

    override suspend fun emit(value: ChatRoom?) {
        model.currentChatRoom = value
        value?.let {
            chatView.initStickerKeyboard(chatView.binding.stickerKeyboard, model)
        }
    }

}
