/*
 * Suspend lambda that fetches the user through the current login type and publishes the result as
 * the view model's favourites UI state.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope

class FavouritesLambda(private val viewModel: OnBoardingViewModel): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(p1: CoroutineScope)
    {
        // An empty idToken becomes null and falls through to authToken; with no auth at all an
        // empty string is passed.
        val r = viewModel.loginManager.getLoginType().fetchUser(viewModel.session.auth?.idToken?.ifEmpty { null } ?: viewModel.session.auth?.authToken ?: "")
        viewModel.favouritesUiState.value = OnBoardingViewModel.UiFavouritesState(r)

    }
}
