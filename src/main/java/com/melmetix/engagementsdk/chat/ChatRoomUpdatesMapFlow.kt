/*
 * Turns a flow of realtime messages into a flow of ChatRoom values. Each collect call wraps the
 * caller's collector in ChatRoomUpdatesMapCollector and starts a fresh upstream collection through
 * it.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomUpdatesMapFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<ChatRoom> {
    override suspend fun collect(collector: FlowCollector<ChatRoom>) {
        upstream.collect(ChatRoomUpdatesMapCollector(collector))
    }
}
