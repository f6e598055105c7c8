/*
 * Presents a flow of real-time messages as a flow of chat rooms. Every call to collect collects
 * the source again and maps each message through ChatRoomMappingCollector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomMappingFlow(
    private val source: Flow<RealTimeClientMessage>
) : Flow<ChatRoom> {

    override suspend fun collect(downstream: FlowCollector<ChatRoom>) {
        source.collect(ChatRoomMappingCollector(downstream))
    }
}
