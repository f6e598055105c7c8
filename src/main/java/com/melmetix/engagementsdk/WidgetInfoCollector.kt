/*
 * Acts as a flow collector for pairs of a string and widget infos, handling each emitted value
 * only by logging it at debug level.
 */
package com.melmetix.engagementsdk

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WidgetInfoCollector (private val scope: CoroutineScope): FlowCollector<Pair<String, WidgetInfos>> {
   override suspend fun emit(value: Pair<String, WidgetInfos>) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "Recieved Widget $value" }
   }
}
