/*
 * Filtered view of a real-time message flow; each collect call runs the source again through a new
 * EventTypeFilterCollector, so nothing is shared between collectors.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventTypeFilterFlow(
    private val source: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> {

    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        source.collect(
            EventTypeFilterCollector(collector)
        )
    }
}
