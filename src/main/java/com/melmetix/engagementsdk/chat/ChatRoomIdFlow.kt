/*
 * Wraps a room flow as a flow of room ids; each collect call subscribes to the source again
 * through a fresh ChatRoomIdCollector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomIdFlow(
    private val source: Flow<ChatRoom?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            ChatRoomIdCollector(collector)
        )
    }
}
