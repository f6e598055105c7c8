/*
 * Logs a throwable's message at error level, tagged with the FlowCollector class, with the text
 * built lazily through ErrorMessageLog.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.flow.FlowCollector

internal fun logWidgetResultsError(throwable: Throwable) {
    log(FlowCollector::class.java, LogLevel.Error, ErrorMessageLog(throwable))
}
