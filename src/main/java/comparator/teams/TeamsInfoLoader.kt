/*
 * Fetches two teams one after the other through the view model's team info use case, then passes
 * both to the callback. Each Either outcome sets isLoadingGames to false, and a Left logs an error
 * and ends loading. The callback runs only when both fetches return Right.
 */
package comparator.teams

import app.either.Either
import app.football.players.Team
import app.logging.AppLogger

class TeamsInfoLoader(private val viewModel: ComparatorPageTeamsViewModel, private val teamId1: String, private val teamId2: String, private val onTeamsLoaded: (Team, Team) -> Unit) {

    suspend fun load() {

        // Get information on team 1
        val t1Either = viewModel.teamInfoUseCase.invoke(teamId1)
        val team1: Team = when (t1Either) {
            is Either.Right -> t1Either.value
            is Either.Left -> {
                viewModel.isLoadingGames.value = false
                AppLogger.error("Comparator: Error obtaining data from team 1")
                // Returning here means team 2 is never requested.
                return
            }
        }

        // Get information on team 2
        val t2Either = viewModel.teamInfoUseCase.invoke(teamId2)
        when (t2Either) {
            is Either.Right ->  {
                viewModel.isLoadingGames.value = false
                // The flag is already false when the callback runs.
                onTeamsLoaded(team1, t2Either.value)
            }
            is Either.Left -> {
                viewModel.isLoadingGames.value = false
                AppLogger.error("Comparator: Error obtaining data from team 2")
            }
        }

    }

}
