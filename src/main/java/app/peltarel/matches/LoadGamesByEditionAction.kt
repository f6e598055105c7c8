/*
 * Loads the games of a competition edition for the matches tab and writes the results into the
 * view model's state. It first fetches the edition skeleton, then the games filtered by the
 * optional round, group, gameweek and team ids, then attaches broadcasters to those games. Each
 * step needs the previous one to succeed. A failed skeleton or games fetch, or an empty game list,
 * sets isReloading and returns early. When useQuaviLor is on, rankings are fetched in a separate
 * coroutine, so invoke can return before sectionRankings changes.
 */
package app.peltarel.matches

import androidx.lifecycle.viewModelScope
import app.either.Either
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import competition.models.EditionByCompetition
import kotlinx.coroutines.launch

class LoadGamesByEditionAction(
    private val viewModel: PeltaRelTabMatchesViewModel,
    private val edition: EditionByCompetition,
    private val roundId: String?,
    private val groupId: String?,
    private val gameweekId: String?,
    private val teamId: String?,
) {

    suspend operator fun invoke() {
        // Proceed to load the games with the new edition's ID
        when (val editionResponse = viewModel.getEditionSkeletonUseCase(edition.id)) {
            is Either.Left -> {
                // Early exit: the return skips the common tail at the end of invoke, so the flags
                // are set and showLoadingFlags runs only once.
                viewModel.isLoading.value = false
                viewModel.isReloading.value = true
                viewModel.showLoadingFlags()
                return
            }

            is Either.Right -> {
                val competition = editionResponse.value
                viewModel.peltaRel.value = competition
                // A filter is added only for an id that is not null. Only round passes the "in"
                // operator; the others use the FilterDto defaults. With all four ids null, an
                // empty list is encoded.
                val filters = buildList {
                    roundId?.let { add(FilterDto("round", "in", it)) }
                    groupId?.let { add(FilterDto("group", value = it)) }

                    gameweekId?.let {
                        add(
                            FilterDto(
                                "gameweek", value = it
                            )
                        )
                    }
                    teamId?.let { add(FilterDto("team", value = it)) }
                }.encodeQueryMap()

                when (val matchResponse = viewModel.getGamesByEditionUseCase(
                    editionId = edition.id,
                    filters = filters,
                    source = null,
                    limit = null
                )) {
                    is Either.Left -> {
                        viewModel.isLoading.value = false
                        viewModel.isReloading.value = true
                        viewModel.showLoadingFlags()
                        return
                    }

                    is Either.Right -> {
                        val data = matchResponse.value
                        // An empty result is handled the same way as a failed fetch.
                        if (data.data.isEmpty()) {
                            // Handle empty data
                            viewModel.isReloading.value = true
                            viewModel.isLoading.value = false
                            viewModel.showLoadingFlags()
                            return
                        }
                        val matches = data.data

                        // Fetch broadcasters for the new matches
                        val matchIds = matches.map { it.id }
                        // A broadcasters failure is ignored, so the games are still shown and keep
                        // whatever broadcasters they already had.
                        when (val broadcastersResponse =
                            viewModel.getBroadcastersListUseCase.getBroadcastersList(matchIds)) {
                            is Either.Left -> {}
                            is Either.Right -> {
                                val broadcastersList = broadcastersResponse.value
                                // Each match takes the broadcasters of the first entry whose
                                // gameId matches. A match with no entry gets null.
                                matches.forEach { match ->
                                    match.broadcasters =
                                        broadcastersList.firstOrNull { it.gameId == match.id }?.broadcasters
                                }
                            }
                        }

                        // Update the UI state with the new matches and broadcasters
                        viewModel.groupedMatches.value = viewModel.groupMatches(matches)

                        if (viewModel.session.config.useQuaviLor) {
                            // Launched on viewModelScope rather than awaited. The ids are joined
                            // by the fold below: ids 7 and 9 give "7,9," and then "7,9" after
                            // removeSuffix.
                            viewModel.viewModelScope.launch {
                                // Fetch Man of the Match for the new matches as a comma-separated id list
                                val matchIds = matches.fold("") { acc: String, match ->
                                    "$acc${match.id},"
                                }.removeSuffix(",")

                                if (matchIds.isNotEmpty()) {
                                    when (val motmResponse =
                                        viewModel.getQuaviLorUseCase(matchIds)) {
                                        is Either.Left -> {
                                            // A failure clears the Man of the Match rankings.
                                            viewModel.sectionRankings.value = null
                                        }

                                        is Either.Right -> {
                                            // On success the rankings are replaced with the
                                            // response value.
                                            viewModel.sectionRankings.value = motmResponse.value
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after the games have been shown. It clears isLoading but leaves isReloading
        // unchanged.
        viewModel.isLoading.value = false
        viewModel.showLoadingFlags()
    }
}
