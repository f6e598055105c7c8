/*
 * Loads player positions for the comparator and stores them in the view model. It uses the master
 * environment when the competition has a non-empty competitionMaster, and the client environment
 * otherwise. A non-empty list is stored with one placeholder entry appended. An error clears the
 * value to null, and an empty list leaves the value unchanged.
 */
package comparator.ui.players

import app.carousel.matches.Competition
import app.either.Either
import app.football.players.Position
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

suspend fun getPositionsCoroutine(
    viewModel: ComparatorPlayersViewModel,
    filter: Competition?,
    seasonId: String
) {
    val getPositionsUseCase = viewModel.getPositionsUseCase

    // Decide environment (master or client)
    val environment = if (!filter?.competitionMaster.isNullOrEmpty()) "master" else "client"

    // Build filter list
    val filters: ArrayList<FilterDto> = arrayListOf(
        FilterDto("type", "eq", "player")
    )
    // The query carries only the filter type eq player.
    val query = filters.encodeQueryMap()

    // Call use case
    when (val result = getPositionsUseCase(environment, query)) {
        is Either.Right -> {
            if (result.value.isNotEmpty()) {
                // The placeholder has id -1 and seasonId in three fields, and it always comes last
                // in the list.
                val placeholder = Position(-1, "", seasonId, seasonId, seasonId, "", "")
                viewModel.positions.value = result.value + listOf(placeholder)
            }
        }
        is Either.Left -> {
            // Null means "failed", which is different from an unchanged list after an empty
            // success.
            viewModel.positions.value = null
        }
    }
}
