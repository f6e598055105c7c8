/*
 * Signs up with the chosen team and season through the current login type. Success moves an
 * optional page state forward one page, and failure clears the local loading flag. The shared
 * loading state is reset either way.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.either.Either

suspend fun saveTeam(
    viewModel: OnBoardingViewModel,
    teamId: String,
    seasonId: String,
    loading: MutableState<Boolean>,
    pageState: MutableState<Int>?,
) {
    // Prefer a non-empty id token, otherwise fall back to the auth token
    val idToken = viewModel.session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: viewModel.session.auth?.authToken.orEmpty()
    when (viewModel.loginManager.getLoginType().signUp(teamId, seasonId, idToken)) {
        is Either.Right -> pageState?.let { it.value = it.value + 1 }
        is Either.Left -> { loading.value = false }
    }
    viewModel.updateLoadingState(UiLoadingState(loading = false))
}
