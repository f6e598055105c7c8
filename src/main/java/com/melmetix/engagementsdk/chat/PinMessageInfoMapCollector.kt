/*
 * Converts each realtime message into a pair of its chat event type and a PinMessageInfo. It
 * parses the JSON payload with Gson as PubnubPinMessageInfo, then maps the result with
 * toPinMessageInfo.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.chat.data.remote.PubnubPinMessageInfo
import com.melmetix.engagementsdk.chat.data.remote.toPinMessageInfo
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import kotlinx.coroutines.flow.FlowCollector

class PinMessageInfoMapCollector(
    private val downstream: FlowCollector<Pair<PubnubChatEventType, PinMessageInfo>>
) : FlowCollector<RealTimeClientMessage> {
    override suspend fun emit(message: RealTimeClientMessage) {
        // Requires an event that maps to a known type, because !! throws otherwise, and a payload
        // Gson can parse. A failure here ends the whole collection, so the type filter must run
        // before this step.
        downstream.emit(
            message.event.toPubnubChatEventType()!! to gson.fromJson<PubnubPinMessageInfo>(
                message.payload,
                PubnubPinMessageInfo::class.java
            ).toPinMessageInfo()
        )
    }
}
