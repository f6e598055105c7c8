/*
 * Wraps an upstream realtime flow so that each collect call collects the upstream through a
 * ChatRoomUpdatedFilterCollector, forwarding only CHATROOM_UPDATED messages.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomUpdatedFilterFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> {
    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        upstream.collect(ChatRoomUpdatedFilterCollector(collector))
    }
}
