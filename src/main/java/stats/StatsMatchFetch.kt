/*
 * Loads match statistics through the view model's use case and publishes loading and result
 * states.
 */
package stats

import stats.StatsViewModel.UiStateStats

suspend fun StatsMatchFetch(statsViewModel: StatsViewModel, itemId: String) {
    statsViewModel.statsState.value = UiStateStats(loading = true)

    // The function's itemId goes in as matchId, while the view model's saved itemId goes in as
    // itemId.
    statsViewModel.statsState.value = UiStateStats(
        statsMatch = statsViewModel.getStatsMatchUseCase(
            itemId = statsViewModel.itemId,
            matchId = itemId
        )
    )
}
