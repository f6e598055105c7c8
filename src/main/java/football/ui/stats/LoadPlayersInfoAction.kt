/*
 * Runs three player-detail queries for one preset (goals, assists, saves). Each one sets its own
 * map entry to loading before the call and to the result after it, all under the same combined
 * key.
 */
package football.ui.stats

import app.carousel.cache.combine
import app.carousel.state.Preset

class LoadPlayersInfoAction(
    private val viewModel: StatsViewModel,
    private val request: Preset,
    private val goalsQuery: String,
    private val assistsQuery: String,
    private val savesQuery: String,
) {

    suspend operator fun invoke() {
        val key = combine(request)

        // GOLES
        viewModel.goalsPlayers[key] = StatsViewModel.UiStateGoalsPlayers(loading = true)
        // The queries run one after another, so assists only starts loading once the goals call
        // has returned.
        val goals = viewModel.getDetailPlayerUseCase(goalsQuery)
        // The Either is stored as returned, so an error sits in the state's value field and there
        // is no separate error flag.
        viewModel.goalsPlayers[key] = StatsViewModel.UiStateGoalsPlayers(
            loading = false,
            detailPlayerGoals = goals,
        )

        // ASISTENCIAS
        viewModel.assistsPlayers[key] = StatsViewModel.UiStateAssistsPlayers(loading = true)
        val assists = viewModel.getDetailPlayerUseCase(assistsQuery)
        viewModel.assistsPlayers[key] = StatsViewModel.UiStateAssistsPlayers(
            loading = false,
            detailPlayerAssists = assists,
        )

        // PARADAS
        viewModel.savesPlayers[key] = StatsViewModel.UiStateSavesPlayers(loading = true)
        val saves = viewModel.getDetailPlayerUseCase(savesQuery)
        viewModel.savesPlayers[key] = StatsViewModel.UiStateSavesPlayers(
            loading = false,
            detailPlayerSaves = saves,
        )
    }
}
