/*
 * Zero-argument callback that starts markOnBoardingWatched in the view model's scope and returns
 * at once, so the caller never waits for it.
 */
package consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MarkOnBoardingWatchedAction(private val viewModel: ConsentsAllDspViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            markOnBoardingWatched(viewModel)
        }
    }
}
