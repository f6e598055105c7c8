/*
 * Flow stage that, on each collect, routes upstream pairs through a ChatMessagingMapTwoCollector
 * so that only their ids go downstream.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagingMapTwo(private val upstream: Flow<Pair<PubnubChatEventType, String?>>) : Flow<String?> {
	
	override suspend fun collect(collector: FlowCollector<String?>) {
		upstream.collect(ChatMessagingMapTwoCollector(collector))
	}
}
