/*
 * Writes each value it collects into a MutableStateFlow, logging it at debug level first.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ResultFlowSetter<T>(private val scope: CoroutineScope, private val flow : MutableStateFlow<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        scope.log(LogLevel.Debug) { "Send To Result Flow: ${value}" }
        // A state flow keeps only the latest value, and an equal repeated value does not notify
        // its readers.
        flow.value = value

    }
}
