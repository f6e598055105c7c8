/*
 * Saves the chosen interests through the current login type's saver. Success runs onDone, and
 * failure clears the local loading flag. The view model's loading state is reset in both cases.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.either.Either
import app.model.Interest

suspend fun saveInterests(
    viewModel: OnBoardingViewModel,
    interests: List<Interest>,
    loading: MutableState<Boolean>,
    onDone: () -> Unit,
) {
    // Prefer a non-empty id token, otherwise fall back to the auth token
    val idToken = viewModel.session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: viewModel.session.auth?.authToken.orEmpty()
    when (viewModel.loginManager.getLoginType().saveFavorites(idToken, interests)) {
        is Either.Right -> onDone()
        is Either.Left -> loading.value = false
    }
    viewModel.updateLoadingState(UiLoadingState(loading = false))
}
