/*
 * Turns a message stream into a cold flow of resources. Each collect starts a fresh collection of
 * the source and routes its messages through a WidgetResultCollector built with the downstream
 * collector, scope and widget id.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WidgetResultFlow(
    private val  flow: Flow<RealTimeClientMessage>,
    private val scope: CoroutineScope, private val widgetId : String): Flow<Resource?> {
    override suspend fun collect(collector: FlowCollector<Resource?>) {
        flow.collect(WidgetResultCollector(collector, scope, widgetId))
    }

}
