/*
 * Maps each chat room emitted upstream to its id, forwarding null when the room itself is null.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomIdCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<ChatRoom?> {

    override suspend fun emit(value: ChatRoom?) {
        collector.emit(value?.id)
    }
}
