/*
 * Callback that marks onboarding as watched in a coroutine on the view model scope, returning
 * without waiting.
 */
package consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchScopeLambda(
    private val viewModel: ConsentsAllDruidViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.markOnBoardingWatched()
        }
    }
}
