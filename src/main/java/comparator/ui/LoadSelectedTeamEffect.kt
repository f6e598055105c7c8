/*
 * Suspends while the view model loads both teams. The first id comes from the current team state
 * and is null when no team is selected; resourceUrl is passed as the second id.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import app.football.players.Team
import comparator.teams.ComparatorTeamsViewModel

internal suspend fun LoadSelectedTeamEffect(
    viewModel: ComparatorTeamsViewModel,
    analyticsTracker: Competition,
    firstTeamState: MutableState<Team?>,
    resourceUrl: String
) {
    viewModel.loadTeams(
        tracker = analyticsTracker,
        firstId = firstTeamState.value?.id,
        secondId = resourceUrl
    )
}
