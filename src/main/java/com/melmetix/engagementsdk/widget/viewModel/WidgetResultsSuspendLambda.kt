/*
 * Feeds the stored realtime client's messages, filtered and parsed for widgetId, into the given
 * state flow.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class WidgetResultsSuspendLambda(
    private val baseViewModel: BaseViewModel,
    private val widgetId: String,
    private val flow: MutableStateFlow<Any?>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // This throws if widgetResultClient is unset, so SubscribeWidgetResultsSuspendLambda
        // assigns it first.
        val widgetResultClient = baseViewModel.widgetResultClient!!
        val messageFLow = widgetResultClient.messageClientFlow
        WidgetResultsMapFlow(messageFLow, scope, widgetId)
            .collect(flow)
    }
}
