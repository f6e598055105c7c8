/*
 * Saves a favourite team and player with the auth token, or with an empty one if there is no
 * session auth. Success advances an optional page state by one, and failure clears the local
 * loading flag.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.either.Either

suspend fun savePlayer(
    viewModel: OnBoardingViewModel,
    playerId: String,
    teamId: String,
    loading: MutableState<Boolean>,
    pageState: MutableState<Int>?,
) {
    val authToken = viewModel.session.auth?.authToken ?: ""
    when (viewModel.saveFavouritesUseCase.saveFavourites(teamId, playerId, authToken)) {
        is Either.Right -> {
            pageState?.let { it.value = it.value + 1 }
        }
        is Either.Left -> { loading.value = false }
    }
    viewModel.updateLoadingState(UiLoadingState(loading = false))
}
