package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts a [Flow] of [RealTimeClientMessage] and passes on only the
 * messages whose event type [ChatMessageEventFilterCollector] accepts.
 */
internal class ChatMessageEventFilter(
    private val source: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> {

    /**
     * Cold: each collect re-collects the source and filters in the collector's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        source.collect(ChatMessageEventFilterCollector(collector))
    }
}
