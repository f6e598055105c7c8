/*
 * Reads the current team's id, which is null when the state is empty, and has the view model load
 * the competition's rounds for it.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import app.football.players.Team
import comparator.teams.ComparatorTeamsViewModel

private fun ComparatorRefreshTaskSecond(
    viewModel: ComparatorTeamsViewModel,
    competition: Competition,
    teamState: MutableState<Team?>
) {
    val teamId = teamState.value?.id
    viewModel.loadCompetitionRounds(competition, teamId)
}
