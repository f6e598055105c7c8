/*
 * Asks the view model to load the competition's rounds for the team in the state, passing a null
 * id when no team is set.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import app.football.players.Team
import comparator.teams.ComparatorTeamsViewModel

private fun ComparatorRefreshTask(
    viewModel: ComparatorTeamsViewModel,
    competition: Competition,
    teamState: MutableState<Team?>
) {
    val teamId = teamState.value?.id
    viewModel.loadCompetitionRounds(competition, teamId)
}
