/*
 * Suspends while collecting the session's current widget view flow, passing each value to a
 * WidgetViewCollector built with the caller's scope.
 */
package com.melmetix.engagementsdk

import kotlinx.coroutines.CoroutineScope

internal class ContentSessionWidgetViewCollector(private val session: ContentSession) {

    suspend operator fun invoke(scope: CoroutineScope) {

        session.currentWidgetViewFlow.collect(WidgetViewCollector(scope))
    }
}
