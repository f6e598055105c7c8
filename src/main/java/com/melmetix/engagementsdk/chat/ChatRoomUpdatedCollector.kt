/*
 * Terminal collector that passes each emitted ChatRoom to
 * chatSession.proxyChatRoomListener.onChatRoomUpdate, in the order the flow emits them.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomUpdatedCollector(
    val chatSession: ChatSession
) : FlowCollector<ChatRoom> {
    override suspend fun emit(chatRoom: ChatRoom) {
        chatSession.proxyChatRoomListener.onChatRoomUpdate(
            chatRoom
        )
    }
}
