/*
 * Final stage that hands each ChatRoom to the session's chat room listener.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomUpdateCollector(private val session: ChatSession) : FlowCollector<ChatRoom> {
	
	override suspend fun emit(value: ChatRoom) {
		// The listener is read on every emit, so one set or cleared later applies from the next
		// update onward. While it is null, updates are silently dropped.
		val chatRoomListener = session.chatRoomListener
		
		val listener = chatRoomListener
		
		if (listener != null) {
			listener.onChatRoomUpdate(value)
		}
	}
}
