/*
 * Adapts a collector of chat rooms so that it accepts real-time messages. Each message payload is
 * parsed with the shared gson instance into a ChatRoom, and the room is then emitted downstream.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomMappingCollector(
    private val downstream: FlowCollector<ChatRoom>,
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        downstream.emit(gson.fromJson(value.payload, ChatRoom::class.java))
    }
}
