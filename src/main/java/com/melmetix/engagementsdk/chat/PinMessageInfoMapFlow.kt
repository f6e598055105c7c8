/*
 * Exposes an upstream of realtime messages as a flow of (event type, PinMessageInfo) pairs. Each
 * collect call wraps the given collector in PinMessageInfoMapCollector and collects the upstream
 * through it.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinMessageInfoMapFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<Pair<PubnubChatEventType, PinMessageInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<PubnubChatEventType, PinMessageInfo>>
    ) {
        upstream.collect(PinMessageInfoMapCollector(collector))
    }
}
