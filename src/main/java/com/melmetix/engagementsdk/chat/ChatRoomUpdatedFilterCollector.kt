/*
 * Passes only realtime messages whose event maps to CHATROOM_UPDATED on to the downstream
 * collector, and drops all others without error.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomUpdatedFilterCollector(
    private val downstream: FlowCollector<RealTimeClientMessage>
) : FlowCollector<RealTimeClientMessage> {
    override suspend fun emit(message: RealTimeClientMessage) {
        // A null result from toPubnubChatEventType lands in else, so unrecognized event names are
        // dropped as well.
        when (message.event.toPubnubChatEventType()) {
            PubnubChatEventType.CHATROOM_UPDATED -> {
                downstream.emit(message)
            }
            else -> {
                // ignore
            }
        }
    }
}
