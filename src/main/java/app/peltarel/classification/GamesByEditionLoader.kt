/*
 * Loads an edition's games and enriches them before publishing. The optional single filter and the
 * path go to the games use case, then broadcasters are attached to each game. The loading flag,
 * drawers, empty flag and games state are then updated in that order. When the session config
 * enables it, a separate coroutine fetches extra per-game data into its own state without holding
 * up the main result.
 */
package app.peltarel.classification

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.either.Either
import app.repositories.UiError
import kotlinx.coroutines.launch

class GamesByEditionLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val filterValue: String?,
    private val path: String?,
    private val filterName: String?
) {

    suspend operator fun invoke() {
        viewModel.loadingMutable.value = true

        val filters = mutableListOf<FilterDto>()
        // A filter is sent only when both name and value are present; otherwise the query map is
        // built from an empty list.
        if (filterValue != null && filterName != null) {
            filters.add(
                FilterDto(
                    field = filterName,
                    value = filterValue
                )
            )
        }

        val state = viewModel.gamesByEditionUseCase(
            path.orEmpty(),
            filters.encodeQueryMap(),
            null,
            null
        )

        when (state) {
            is Either.Left -> {
                viewModel.loadingMutable.value = false
                viewModel.openDrawers()
                viewModel.teamsMutable.value = (state.leftValue is UiError.EmptyState)
                return
            }
            is Either.Right -> {
                val games = state.value
                if (viewModel.session.config.useQuaviLor) {
                    // Launched in the view model scope rather than awaited, so this work runs
                    // alongside the broadcaster lookup and may finish after the games are
                    // published.
                    viewModel.viewModelScope.launch {

                        viewModel.quaviLorState.value = PeltaRelTabClassificationViewModel.QuaviLorState(loading = true)

                        // Comma-separated match ids, trailing comma removed
                        val result = games.data.map { "${it.id}," }
                            .fold(initial = "") { current, next -> "$current$next" }
                            .removeSuffix(",")

                        if (result.isEmpty()) {
                            viewModel.quaviLorState.value = PeltaRelTabClassificationViewModel.QuaviLorState(loading = false)
                            return@launch
                        }

                        val afterQuaviLorUse =
                            viewModel.quaviLorUseCase(result)
                        viewModel.quaviLorState.value = PeltaRelTabClassificationViewModel.QuaviLorState(loading = false, result = afterQuaviLorUse)
                    }
                }

                val matchIds = games.data.map { it.id }
                val matchIdsBroadcaster = viewModel.broadcastersListUseCase.getBroadcastersList(matchIds)

                // If the broadcaster lookup fails, games keep their current broadcasters; on
                // success, a game with no matching entry gets null.
                if (matchIdsBroadcaster is Either.Right){
                    for (f in games.data.indices){
                        val match = games.data[f]
                        val map = matchIdsBroadcaster.value.find { match.id == it.gameId}

                        val gamesItem = games.data[f]
                        gamesItem.broadcasters = map?.broadcasters
                    }
                }

                viewModel.loadingMutable.value = false
                viewModel.openDrawers()
                viewModel.teamsMutable.value =
                    (games.data.isEmpty())

                viewModel.gamesMutable.value = games
            }
        }
    }
}
