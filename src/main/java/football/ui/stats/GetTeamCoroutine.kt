/*
 * Marks the team entry for this request as loading, fetches team info by team id, then stores the
 * result under the same request key.
 */
package football.ui.stats

import app.carousel.cache.combine
import app.carousel.state.Preset

class GetTeamCoroutine(
    private val viewModel: StatsViewModel,
    private val request: Preset
) {

    suspend operator fun invoke() {
        viewModel.teamItems.put(combine(request), StatsViewModel.UiStateTeamItem(loading = true))

        val key = combine(request)
        val teamInfo = viewModel.getTeamInfoUseCase(request.teamId)

        viewModel.teamItems.put(key, StatsViewModel.UiStateTeamItem(teamInfo = teamInfo))
    }
}
