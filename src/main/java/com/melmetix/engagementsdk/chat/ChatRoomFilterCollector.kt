/*
 * Forwards a message unchanged only when its event converts to CHATROOM_UPDATED.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

// Passes on only chat room update events
class ChatRoomFilterCollector(private val downstream: FlowCollector<RealTimeClientMessage>) : FlowCollector<RealTimeClientMessage> {
	
	override suspend fun emit(value: RealTimeClientMessage) {
		val event = value.event
		
		val eventType = toPubnubChatEventType(event)
		
		val type = eventType
		
		val updatedType = PubnubChatEventType.CHATROOM_UPDATED
		
		// There is no !! here, so an event that converts to null simply compares unequal and the
		// message is dropped instead of raising an error.
		val isRoomUpdate = type == updatedType
		
		if (isRoomUpdate) {
			downstream.emit(value)
		}
	}
}
