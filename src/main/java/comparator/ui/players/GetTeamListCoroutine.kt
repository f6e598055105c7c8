/*
 * Loads the teams of a competition edition into the view model for the comparator. It picks master
 * or client the same way getPositionsCoroutine does. The request uses the edition id from
 * teamEdition, and an empty string if that id is missing. A non-empty result gets a placeholder
 * TeamEdition appended, an error sets teams to null, and an empty result leaves teams unchanged.
 */
package comparator.ui.players

import app.carousel.matches.Competition
import app.carousel.params.CompetitionSkeleton
import app.either.Either
import app.football.players.Team
import app.football.players.TeamEdition
import app.stadium.model.Venue
import app.team.Group

suspend fun getTeamListCoroutine(
    viewModel: ComparatorPlayersViewModel,
    filter: Competition?,
    teamEdition: CompetitionSkeleton?,
    editionId: String
) {
    val getTeamListByEditionUseCase = viewModel.getTeamListByEditionUseCase

    // Decide environment: if competitionMaster is not empty then 'master' else 'client'
    val environment = if (!filter?.competitionMaster.isNullOrEmpty()) {
        "master"
    } else {
        "client"
    }

    // Get edition id string safely
    val editionIdString = teamEdition?.edition?.id.orEmpty()

    // Call use case and handle result
    when (val response = getTeamListByEditionUseCase(environment, editionIdString)) {
        is Either.Right -> {
            // Skipping an empty list keeps any earlier teams value in place.
            if (response.value.isNotEmpty()) {
                // The placeholder uses the editionId parameter, not the id sent in the request,
                // and its venue and group are empty.
                val placeHolders = listOf(
                    TeamEdition(
                        id = editionId,
                        team = Team.placeholder(editionId),
                        venue = Venue("", "", ""),
                        group = Group("", "", "", null)
                    )
                )
                // Appending places the placeholder after every real team.
                viewModel.teams.value = response.value + placeHolders
            }
        }
        is Either.Left -> {
            viewModel.teams.value = null
        }
    }
}
