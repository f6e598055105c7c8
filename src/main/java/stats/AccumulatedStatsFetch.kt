/*
 * Loads accumulated stats for both teams of a match and stores the result in the view model's
 * accumulated stats state.
 */
package stats

import app.match.Match
import stats.StatsViewModel.UiStatAccumulatedStats

suspend fun AccumulatedStatsFetch(match: Match, statsViewModel: StatsViewModel, itemId: String) {

    val homeId = match.homeTeam.id
    val awayId = match.awayTeam.id

    // Both team ids are joined with a comma, so ids 5 and 9 give "5,9".
    val teamId = "${homeId},${awayId}"
    val edition = match.edition.id

    statsViewModel.apply {
        accumulatedStatsState.value = UiStatAccumulatedStats(
            accumulatedStats = getAccumulatedStatsMatchUseCase(itemId = itemId, edition = edition, teamId = teamId)
        )
    }
}
