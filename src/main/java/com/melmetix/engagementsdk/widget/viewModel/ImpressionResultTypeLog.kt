/*
 * Lazily builds the debug text logged on entry to processImpressionResult, naming
 * WidgetImpressions and the raw network result.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.WidgetImpressions
import com.melmetix.network.NetworkResult

internal class ImpressionResultTypeLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke() =
        "Type: ${WidgetImpressions::class} , network Result: ${networkResult} "
}
