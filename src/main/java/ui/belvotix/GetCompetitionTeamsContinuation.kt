package ui.belvotix

/**
 * Loads the teams of a competition, publishing a loading state before the result.
 */
suspend fun BelvoTixViewModel.getCompetitionTeams(competitionId: String) {
teamsState.value = BelvoTixViewModel.TeamsState(loading = true)
val query = getQuery()
// If execute throws, the state stays loading and no data is set.
val result = getTeamsUseCase(competitionId, query)
teamsState.value = BelvoTixViewModel.TeamsState(loading = false, data = result)
}
