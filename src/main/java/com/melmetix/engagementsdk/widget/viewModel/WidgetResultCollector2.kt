/*
 * Mirrors each collected value into a MutableStateFlow after logging it. Because a StateFlow keeps
 * only its latest value, assigning a value equal to the current one does not notify its collectors
 * again.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class WidgetResultCollector2<T>(private val scope: CoroutineScope, private val flow: MutableStateFlow<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        log(CoroutineScope::class.java, LogLevel.Debug, ResultFlowLog(value))
        // The previous value is overwritten, so a slow reader of the flow may miss intermediate
        // values.
        flow.value = value
    }
}
