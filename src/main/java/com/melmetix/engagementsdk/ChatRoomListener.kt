package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom

/**
 * Chat room listener is used to [chatRoom]'s status change notifications.
 */
interface ChatRoomListener {
    /**
     * Called each time the room's status changes, with the updated room.
     */
    fun onChatRoomUpdate(chatRoom: ChatRoom)
}
