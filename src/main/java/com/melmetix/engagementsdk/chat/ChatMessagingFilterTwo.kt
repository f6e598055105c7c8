/*
 * Flow stage that, on each collect, collects its upstream through a
 * ChatMessagingFilterTwoCollector. Only pairs with a non-empty id reach the caller's collector,
 * and the stage keeps no state.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagingFilterTwo(private val upstream: Flow<Pair<PubnubChatEventType, String?>>) : Flow<Pair<PubnubChatEventType, String?>> {
	
	override suspend fun collect(collector: FlowCollector<Pair<PubnubChatEventType, String?>>) {
		upstream.collect(ChatMessagingFilterTwoCollector(collector))
	}
}
