/*
 * Loads the games for one preset and date into the view model's per-module state map. It first
 * marks that key as loading, then fetches the games. On success it fills broadcasters on the next,
 * current and previous lists, and then stores the final state with the raw response.
 */
package ui.games

import app.carousel.cache.combine
import app.carousel.matches.GamesItem
import app.carousel.state.Preset
import app.either.Either

@Suppress("CyclomaticComplexMethod")
suspend fun GamesViewModel.getGamesInfoByModule(module: Preset, date: String) {
    // The whole state for this key is replaced, so earlier gamesInfo is not visible while loading.
    statesByModule[module.combine()] = GamesViewModel.Uistate(loading = true)
    val response = getGamesByModuleUseCase.invoke(module, date)
    when (response) {
        is Either.Right -> {
            // This runs only on success, with one broadcaster lookup for each of the three lists.
            fillBroadcasters(response.value.next)
            fillBroadcasters(response.value.current)
            fillBroadcasters(response.value.previous)
        }
        else -> Unit
    }

    // This is stored even on a Left, so the UI gets the error with loading cleared.
    statesByModule[module.combine()] = GamesViewModel.Uistate(
        loading = false,
        gamesInfo = response
    )
}

private suspend fun GamesViewModel.fillBroadcasters(games: List<GamesItem>) {
    // One batched lookup covers all ids in the list. On a Left, the games keep their current
    // broadcasters.
    when (val it = getBroadcastersListUseCase.getBroadcastersList(games.map { it.id })) {
        is Either.Right -> {
            // A game with no matching entry gets null, because find returns null.
            games.forEach { game ->
                game.broadcasters = it.value.find { i -> i.gameId == game.id }?.broadcasters
            }
        }
        else -> Unit
    }
}
