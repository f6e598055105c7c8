/*
 * Converts every forwarded message by running Gson over its payload with ChatRoom as the target
 * class. A new ChatRoom is produced per message, and each one is emitted downstream in arrival
 * order.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import kotlinx.coroutines.flow.FlowCollector

// Parses the message payload into a ChatRoom
class ChatRoomMapCollector(private val downstream: FlowCollector<ChatRoom>) : FlowCollector<RealTimeClientMessage> {
	
	override suspend fun emit(value: RealTimeClientMessage) {
		val payload = value.payload
		
		val parsedRoom = gson.fromJson(payload, ChatRoom::class.java)
		
		val room = parsedRoom
		
		downstream.emit(room)
	}
}
