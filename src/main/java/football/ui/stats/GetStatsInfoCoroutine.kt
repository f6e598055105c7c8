/*
 * Loads stats for one team and competition and stores each state in the view model under a key
 * built from the request, first loading and then the fetched result. On success it looks at the
 * non-null players and picks the ids with the most goals, assists and saves, using three view
 * model maps as running maxima. It then launches a separate player-details load with those three
 * ids.
 */
package football.ui.stats

import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.config2.AccessMode
import app.either.Either
import app.stats.GarroZa
import kotlinx.coroutines.launch
import app.football.stats.findStatValue

class GetStatsInfoCoroutine(
    private val viewModel: StatsViewModel,
    private val request: Preset
) {

    suspend operator fun invoke() {
        // The loading state goes in first. On a Left result it is replaced with the error.
        viewModel.statsState.put(
            key = combine(request),
            value = StatsViewModel.UiStateStats(loading = true)
        )

        // With no origin, or an origin without a type, the sport falls back to the MASTER access
        // mode's type.
        val sport: String = request.origin?.type ?: AccessMode.MASTER.type

        val response = viewModel.getGarroZaUseCase(
            request.teamId, sport, request.competition
        )

        when (response) {
            is Either.Right -> {
                val statsInfo: GarroZa = response.value

                // The whole Either is stored, not just its value, and it replaces the loading
                // entry under the same key.
                viewModel.statsState.put(
                    key = combine(request),
                    value = StatsViewModel.UiStateStats(statsInfo = response)
                )

                // selectedTeam receives the unwrapped stats rather than the Either.
                viewModel.selectedTeam.value = statsInfo

                // With no players, the three ids are not picked and no detail load is started.
                val hasPlayers = statsInfo.playerStats.any { it != null }
                if (hasPlayers) {

                    // hasPlayers ensures this list has at least one element, so the first() calls
                    // below cannot throw.
                    val player = statsInfo.playerStats.filterNotNull()

                    // Each pair starts a running maximum at 0f and sets its leader to the first
                    // player. A later player takes over only with a stat above zero, and if none
                    // has one, the first player stays.
                    viewModel.assistsScrollOffsets.put(combine(request), 0f)
                    viewModel.competitionId.value = player.first().player.id

                    viewModel.savesScrollOffsets.put(combine(request), 0f)
                    viewModel.seasonId.value = player.first().player.id

                    viewModel.statsScrollOffsets.put(combine(request), 0f)
                    viewModel.teamId.value = player.first().player.id

                    // Keep the players with the most goals, assists and saves
                    for (item in player) {
                        if (viewModel.assistsScrollOffsets[combine(request)] != null) {
                            val goals = findStatValue(item.stats, "goals")
                            // The test is strictly greater, so ties keep the earlier player: goals
                            // of 2, 5 and 5 leave the second player as leader with 5.
                            if (goals > viewModel.assistsScrollOffsets[combine(request)]!!) {
                                viewModel.assistsScrollOffsets.put(combine(request), goals)
                                viewModel.competitionId.value = item.player.id
                            }
                        }

                        if (viewModel.savesScrollOffsets[combine(request)] != null) {
                            // The same scan runs for goalAssists with savesScrollOffsets and
                            // seasonId, and for savesMade below with statsScrollOffsets and
                            // teamId.
                            val assists = findStatValue(item.stats, "goalAssists")
                            if (assists > viewModel.savesScrollOffsets[combine(request)]!!) {
                                viewModel.savesScrollOffsets.put(combine(request), assists)
                                viewModel.seasonId.value = item.player.id
                            }
                        }

                        if (viewModel.statsScrollOffsets[combine(request)] != null) {
                            val saves = findStatValue(item.stats, "savesMade")
                            if (saves > viewModel.statsScrollOffsets[combine(request)]!!) {
                                viewModel.statsScrollOffsets.put(combine(request), saves)
                                viewModel.teamId.value = item.player.id
                            }
                        }

                    }

                }

                // The ids are read into locals before launch, so the detail load gets the values
                // chosen here even if these fields change before it runs.
                val competitionId = viewModel.competitionId.value
                val seasonId = viewModel.seasonId.value
                val teamId = viewModel.teamId.value
                // The load runs in viewModelScope, so invoke returns without waiting for player
                // details.
                if (hasPlayers) viewModel.viewModelScope.launch {
                    LoadPlayersInfoAction(
                        viewModel, request, competitionId, seasonId, teamId
                    ).invoke()
                }
            }

            is Either.Left -> viewModel.statsState.put(
                key = combine(request),
                value = StatsViewModel.UiStateStats(statsInfo = response)
            )
        }
    }
}
