/*
 * Wraps a downstream collector and maps each realtime message to one emitted value. It logs the
 * event and payload, then forwards the parsed payload only for this widget's result events. It
 * forwards null for every other message.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.reflect.TypeToken
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WidgetResultsCollector(
    private val downstream: FlowCollector<Any?>,
    private val scope: CoroutineScope,
    private val widgetId: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The upstream must emit only RealTimeClientMessage values, because any other value fails
        // this cast.
        val messageClient = value as RealTimeClientMessage
        val event = messageClient.event
        val payload = messageClient.payload
        log(
            CoroutineScope::class.java,
            LogLevel.Debug,
            WidgetResultsLogFunction(event, payload, widgetId),
        )
        // Messages that are not results for this widget are passed on as null
        var emitValue: Any? = null
        // The match is a substring test: an event named "widget-results" qualifies, but only when
        // the value looked up for "id" equals widgetId.
        if (event.contains("results") && payload.p("id").m() == widgetId) {
            // Parsing to Any gives gson's generic structure, such as maps and lists, not a typed
            // model.
            emitValue = gson.fromJson<Any>(payload.toString(), object : TypeToken<Any>() {}.type)
        }
        // Each message leads to exactly one emission, so a state-flow downstream is reset to null
        // by unrelated messages.
        downstream.emit(emitValue)
    }
}
