/*
 * Adapts a stream of realtime messages for a downstream collector, forwarding one value for each
 * message it receives. Each message is logged, filtered by event name and payload id, and then
 * either parsed into a Resource or replaced by null.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Maps realtime messages to the results resource of this widget, or null for any other message.
class WidgetObserverCollector(
    private val collector: FlowCollector<Resource?>,
    private val widgetId: String
) : FlowCollector<RealTimeClientMessage> {
    override suspend fun emit(value: RealTimeClientMessage) {
        val eventName = value.event
        val jsonObject = value.payload

        log(CoroutineScope::class.java, LogLevel.Debug) {
            "widgetType:$eventName, id:${jsonObject.get("id").asString}, widgetId:$widgetId"
        }
        // The match is by substring, so any event name containing "results" passes this check.
        val widgetData = if (eventName.contains("results")) {
            if (jsonObject.get("id")
                .asString == widgetId
            ) {
                // The payload object is turned back into JSON text and then parsed by gson into a
                // Resource.
                gson.fromJson(
                    jsonObject.toString(),
                    Resource::class.java
                )
            } else null
        } else {
            null
        }

        // Null is emitted for messages that do not match, so downstream sees one emission per
        // realtime message and must handle nulls.
        collector.emit(widgetData)
    }
}
