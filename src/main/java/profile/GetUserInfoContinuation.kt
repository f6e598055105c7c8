/*
 * Fetches the profile for the current login type in a coroutine launched on the given scope and
 * waits for it to finish. Success stores the profile in fanMePreferencesState; an offline error
 * shows the logout dialog and clears credentials.
 */
package profile

import app.either.Either
import app.repositories.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetUserInfoContinuation(
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope
) {
    suspend fun invokeSuspend() {
        val job = scope.launch { GetFanContinuation(viewModel).invokeSuspend() }
        job.join()
    }

    internal class GetFanContinuation(
        private val viewModel: ProfileViewModel
    ) {
        suspend fun invokeSuspend() {
            when (val result = viewModel.loginManager.getLoginType().fetchProfile()) {
                is Either.Right -> {
                    viewModel.fanMePreferencesState.value = result.value
                }
                is Either.Left -> {
                    // Any other failure is ignored, leaving the view-model state untouched.
                    if (result.leftValue is UiError.OfflineError) {
                        viewModel.showLogoutDialog.value = true
                        viewModel.clearCredentials()
                    }
                }
            }
        }
    }
}
