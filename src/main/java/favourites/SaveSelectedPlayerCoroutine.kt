/*
 * Signs up the selected player and team through the current login type, then reloads favourites on
 * success or stops loading on failure.
 */
package favourites

import app.either.Either

internal suspend fun FavouritePlayerViewModel.saveSelectedPlayer(playerId: String, teamId: String) {
    // The token sent is the ID token when it is non-empty, otherwise the auth token.
    val result = loginManager.getLoginType().signUp(
        playerId,
        teamId,
        session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: session.auth?.authToken ?: "",
    )
    when (result) {
        is Either.Right -> loadFavourites()
        is Either.Left -> {
            isLoggedIn.value = true
            setLoading(FavouritePlayerViewModel.UiLoadingState(loading = false))
        }
    }
}
