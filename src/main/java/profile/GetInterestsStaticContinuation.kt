/*
 * Loads static interests through the view model and writes the outcome to its showAvatarError
 * flag.
 */
package profile

import android.content.Context
import app.either.Either

class GetInterestsStaticContinuation(
    private val viewModel: ProfileViewModel,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        when (val response = viewModel.getStaticInterestsUseCase.getInterests(context)) {
            is Either.Right -> {
                // True only when the use case returned a non-empty result.
                viewModel.showAvatarError.value = response.value.isNotEmpty()
            }
            is Either.Left -> {
                viewModel.showAvatarError.value = false
            }
        }
    }
}
