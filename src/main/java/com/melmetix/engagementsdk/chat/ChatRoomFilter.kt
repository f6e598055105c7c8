/*
 * Flow stage that, on each collect, passes upstream realtime messages through a
 * ChatRoomFilterCollector. Only chat room updates reach the caller.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomFilter(private val upstream: Flow<RealTimeClientMessage>) : Flow<RealTimeClientMessage> {
	
	override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
		upstream.collect(ChatRoomFilterCollector(collector))
	}
}
