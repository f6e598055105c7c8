package comparator.teams

import app.carousel.matches.Competition
import app.carousel.params.CompetitionSkeleton
import app.football.players.Team
import stats2.TeamStatsInfo

/** The teams comparator's reads under the names the content screen calls. */
fun ComparatorTeamsViewModel.getTeam(teamId: String): Team? = findTeamById(teamId)

fun ComparatorTeamsViewModel.getTeamStats(skeleton: CompetitionSkeleton, teamId: String, onResult: (TeamStatsInfo) -> Unit) =
    loadCompetitionRounds(skeleton, teamId, onResult)

fun ComparatorTeamsViewModel.filterTeams(competition: Competition?, teamId: String?, name: String?) =
    loadTeams(competition, teamId, name)

/** Keeps the chosen teams' ids, which the content screen restores its selection from. */
fun ComparatorTeamsViewModel.updateSelectedTeams(team1: Team?, team2: Team?) {
    team1?.let { team1Id = it.id }
    team2?.let { team2Id = it.id }
}
