/*
 * Forwards a realtime message to the downstream collector only when its event maps to
 * MESSAGE_PINNED or MESSAGE_UNPINNED, and drops everything else.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

class PinMessageTypeFilterCollector(
    private val downstream: FlowCollector<RealTimeClientMessage>
) : FlowCollector<RealTimeClientMessage> {
    override suspend fun emit(message: RealTimeClientMessage) {
        // Because unmapped events are dropped here, the !! in PinMessageInfoMapCollector never
        // receives null when this filter runs first.
        when (message.event.toPubnubChatEventType()) {
            PubnubChatEventType.MESSAGE_PINNED,
            PubnubChatEventType.MESSAGE_UNPINNED -> {
                downstream.emit(message)
            }
            else -> {
                // ignore
            }
        }
    }
}
