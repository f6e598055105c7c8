/*
 * Lazily builds the debug text that WidgetResultCollector2 logs before storing a value.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class ResultFlowLog(private val it: Any?) : () -> Any? {
    override fun invoke() = "Send To Result Flow: $it"
}
