/*
 * A Flow that, on each collect, runs the upstream messages through a fresh WidgetResultsCollector
 * for this widgetId.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WidgetResultsMapFlow(
    private val upstream: Flow<Any>,
    private val scope: CoroutineScope,
    private val widgetId: String,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(WidgetResultsCollector(collector, scope, widgetId))
    }
}
