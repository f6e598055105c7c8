/*
 * Sits between ChatMessagingMapOne and ChatMessagingMapTwo and forwards each surviving pair
 * unchanged.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import kotlinx.coroutines.flow.FlowCollector

// Passes on only events that carry a non-empty id
class ChatMessagingFilterTwoCollector(private val downstream: FlowCollector<Pair<PubnubChatEventType, String?>>) : FlowCollector<Pair<PubnubChatEventType, String?>> {
	
	override suspend fun emit(value: Pair<PubnubChatEventType, String?>) {
		val messageId = value.second
		
		val id = messageId
		
		// A null id and an empty id are both dropped without emitting, so an id of length 0 never
		// reaches ChatMessagingMapTwo.
		if (id != null) {
			val length = id.length
			
			val notEmpty = length > 0
			
			if (notEmpty) {
				downstream.emit(value)
			}
		}
	}
}
