/*
 * Flow stage that, on each collect, feeds the upstream realtime messages through a
 * ChatMessagingMapOneCollector. It hands the resulting (event type, id) pairs to the caller's
 * collector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagingMapOne(private val upstream: Flow<RealTimeClientMessage>) : Flow<Pair<PubnubChatEventType, String?>> {
	
	override suspend fun collect(collector: FlowCollector<Pair<PubnubChatEventType, String?>>) {
		upstream.collect(ChatMessagingMapOneCollector(collector))
	}
}
