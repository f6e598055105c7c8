/*
 * Filters realtime messages down to result resources for one widget and forwards them to a
 * downstream collector of Resource?. Each incoming value is cast to a message, logged, then either
 * parsed into a Resource or replaced by null. Every incoming message therefore produces exactly
 * one downstream emission.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.getGson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class WidgetResultCollector<T>(val collector: FlowCollector<Resource?>,
                                        private val scope: CoroutineScope, private val widgetId: String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be RealTimeClientMessage, or this cast throws. The payload "id" is read only
        // when the event contains "results", because the && short-circuits.
        val result = value as RealTimeClientMessage
        val event = result.event
        val payload = result.payload

        scope.log(LogLevel.Debug) { "Widget result event: $event, payload: $payload, widgetId: $widgetId" }
        // Only "results" messages for this widget are parsed; anything else is passed on as null
        collector.emit(if (event.contains("results") &&
                payload["id"].asString == widgetId)
            getGson().fromJson(payload.toString(), Resource::class.java)
        else null)
    }

}
