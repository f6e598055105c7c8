/*
 * Feeds the repository's moments flow, wrapped with this view model, into a MomentsStateCollector
 * through collectFlow.
 */
package app.blaze.internal

import app.blaze.flow.collectFlow

internal suspend fun WidgetViewModel.loadPlayerCoroutine() {
    collectFlow(
        WidgetMomentsFlow(MomentsRepository.momentsFlow, this),
        MomentsStateCollector(this, null)
    )
}
