/*
 * Requests at most six recently played games for the preset's team and competition. It marks the
 * preset's entry as loading first and then stores the result.
 */
package football.ui.stats

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.config2.AccessMode

class LoadPreviousGamesAction(
    private val viewModel: StatsViewModel,
    private val request: Preset
) {
    suspend operator fun invoke() {
        viewModel.previousGames[combine(request)] =
            StatsViewModel.UiStatePreviousGames(loading = true)
        val key = combine(request)
        // The access type comes from the preset's origin, or from the master mode when the origin
        // is null.
        val result = viewModel.getRecentlyPlayedGamesUseCase(
            access = request.origin?.type ?: AccessMode.MASTER.type,
            teamId = request.teamId,
            competitionUid = request.competition ?: "",
            limitGames = 6
        )
        viewModel.previousGames[key] =
            StatsViewModel.UiStatePreviousGames(loading = false, previousGames = result)
    }
}
