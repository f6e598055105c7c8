/*
 * Wraps a collector so that only values equal to the provider's widgetId are passed on; all other
 * values are dropped.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.FlowCollector

class EmitFilter(
    private val upstream: FlowCollector<String>,
    private val provider: PlayerStyleViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == provider.widgetId) upstream.emit(value)
    }
}
