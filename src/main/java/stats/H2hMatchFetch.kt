/*
 * Fetches head-to-head data for the match's two teams and publishes it through the view model's
 * h2h state.
 */
package stats

import app.match.Match
import stats.StatsViewModel.UiStateH2h

suspend fun H2hMatchFetch(match: Match, statsViewModel: StatsViewModel, itemId: String) {

    // Set before the suspending call so the UI can show progress; the final assignment replaces it
    // with a default loading of false.
    statsViewModel.h2hState.value = UiStateH2h(loading = true)

    val homeId = match.homeTeam.id
    val awayId = match.awayTeam.id

    statsViewModel.h2hState.value = UiStateH2h(
        h2hMatch = statsViewModel.getH2hMatchUseCase.fetchH2hMatch(
            itemId = itemId,
            homeId = homeId,
            awayId = awayId
        ))
}
