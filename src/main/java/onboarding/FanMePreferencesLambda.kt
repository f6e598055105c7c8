/*
 * Suspend lambda that ignores its scope and returns the result of the view model's
 * getLocalFanUseCase.get().
 */
package onboarding

import kotlinx.coroutines.CoroutineScope

class FanMePreferencesLambda(private val viewModel: OnBoardingViewModel): suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(p1: CoroutineScope): Any?
    {
        return viewModel.getLocalFanUseCase.get()
    }

}
