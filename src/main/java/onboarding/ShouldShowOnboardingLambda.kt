/*
 * Suspend lambda that loads the onboarding record for the session token and decides the
 * currentFavourites flag from it.
 */
package onboarding

import app.either.Either
import kotlinx.coroutines.CoroutineScope

class ShouldShowOnboardingLambda(private val viewModel: OnBoardingViewModel): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(p1: CoroutineScope)
    {
        // Unlike FavouritesLambda, an empty idToken is passed as is, not replaced by authToken.
        val r = viewModel.getOnboardingUseCase(viewModel.session.auth?.idToken ?: viewModel.session.auth?.authToken ?: "")
        // On Left, currentFavourites becomes true and onboardingRecord keeps its previous value.
        when (r) {
            is Either.Right -> {
                val record = r.value
                viewModel.onboardingRecord.value = record
                // False only when welcome is true and the login type is not initialized; for
                // example welcome true with an initialized login gives true.
                viewModel.currentFavourites.value = !(record.welcome && (!viewModel.loginManager.getLoginType().isInitialized()))
            }
            is Either.Left -> viewModel.currentFavourites.value = true
        }

    }
}
