/*
 * Turns each realtime message into a pair of its converted event type and an optional id taken
 * from the payload. Pairs with a null id are still emitted here and are removed by
 * ChatMessagingFilterTwo.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

// Maps a realtime message to its event type and the "id" from its payload
class ChatMessagingMapOneCollector(private val downstream: FlowCollector<Pair<PubnubChatEventType, String?>>) : FlowCollector<RealTimeClientMessage> {
	
	override suspend fun emit(value: RealTimeClientMessage) {
		val event = value.event
		
		// An event that toPubnubChatEventType turns into null makes !! throw, which ends the whole
		// collection rather than skipping the message.
		val eventType = toPubnubChatEventType(event)!!
		
		val payload = value.payload
		
		val idElement = payload.p("id")
		
		val element = idElement
		
		// When p returns null, id becomes null instead of throwing.
		val id = element?.m()
		
		val pair = Pair(eventType, id)
		
		downstream.emit(pair)
	}
}
