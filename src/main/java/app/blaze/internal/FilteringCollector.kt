package app.blaze.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the values that equal the view model's widget id.
 */
class FilteringCollector(
    private val upstream: FlowCollector<Any?>,
    private val expectedId: StoryWidgetViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-String value throws on the cast; null passes only when the widget id is also null.
        if (value as String? == expectedId.widgetId()) {
            upstream.emit(value)
        }
    }
}
