/*
 * Narrows an upstream realtime flow to pin and unpin events by collecting it through a
 * PinMessageTypeFilterCollector wrapped around the caller's collector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinMessageTypeFilterFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> {
    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        upstream.collect(PinMessageTypeFilterCollector(collector))
    }
}
