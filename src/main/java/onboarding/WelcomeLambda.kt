/*
 * Suspend lambda that loads the welcome data, exposing a loading flag while it runs, then fetches
 * interests from the welcome's interest list.
 */
package onboarding

import android.content.Context
import app.either.Either
import kotlinx.coroutines.CoroutineScope

class WelcomeLambda(private val viewModel: OnBoardingViewModel,
                    private val context: Context
): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(p1: CoroutineScope)
    {
        // The loading flag is set before the fetch so the UI can show progress.
        viewModel.welcomeState.value = OnBoardingViewModel.UiWelcomeState(true)
        val either = viewModel.getWelcomeUseCase.getWelcome(context)
        // Clears loading and stores the result whether it succeeded or failed.
        viewModel.welcomeState.value = OnBoardingViewModel.UiWelcomeState(false, either)
        // A Left result returns early, so interestState is never updated.
        when (either) {
            is Either.Left -> return
            is Either.Right -> {
                val welcome = either.value
                // A null interest list becomes empty, so the interests use case still runs.
                val interests = welcome.interestList ?: emptyList()

                val either = viewModel.getInterestsUseCase(context, interests, viewModel.session)
                viewModel.interestState.value = OnBoardingViewModel.UiInterestState(interests = either)
                return
            }
        }
    }

}
