/*
 * Discards the event type of each pair and emits just its id. The id type stays nullable even
 * though the earlier filter has already removed nulls.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagingMapTwoCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Pair<PubnubChatEventType, String?>> {
	
	override suspend fun emit(value: Pair<PubnubChatEventType, String?>) {
		val id = value.second
		
		downstream.emit(id)
	}
}
