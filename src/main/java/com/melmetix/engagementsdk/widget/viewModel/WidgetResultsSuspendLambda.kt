package com.melmetix.engagementsdk.widget.viewModel

import jw.x0_2
import kotlinx.coroutines.CoroutineScope

class WidgetResultsSuspendLambda(
    private val baseViewModel: BaseViewModel,
    private val widgetId: String,
    private val flow: x0_2<Any?>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException unless widgetResultClient was assigned first, as
        // SubscribeWidgetResultsSuspendLambda does.
        val widgetResultClient = baseViewModel.widgetResultClient!!
        val messageFLow = widgetResultClient.messageClientFlow
        WidgetResultsMapFlow(messageFLow, scope, widgetId)
            .collect(flow)
    }
}
