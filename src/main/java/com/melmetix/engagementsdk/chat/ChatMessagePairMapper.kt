/*
 * Converts one realtime message into an event-type and chat-message pair. The event string is
 * mapped to its type, the JSON payload is parsed with Gson, and the result is converted using the
 * message's timetoken and an empty map.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.engagementsdk.chat.data.toChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagePairMapper(
    private val downstream: FlowCollector<Pair<PubnubChatEventType, MelmeTixChatMessage>>
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        // The !! makes this a precondition: an event that maps to null throws here instead of
        // being emitted.
        val event: PubnubChatEventType = value.event.toPubnubChatEventType()!!
        val pubnubMessage: PubnubChatMessage = gson.fromJson(value.payload, PubnubChatMessage::class.java)
        val timetoken = value.timeToken

        downstream.emit(
            Pair(
                event,
                pubnubMessage.toChatMessage(
                    timetoken,
                    emptyMap(),
                    value.event.toPubnubChatEventType()!!
                )
            )
        )
    }
}
