package predictions

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prediction.model.PredictionsList

/**
 * Auto scroll action.
 * This contains parameters needed to launch auto scroll to next or first in pager.
 */
class AutoScrollLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val predictions: PredictionsList
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine in scope, so the caller never waits for the animation,
        // which is cancelled with scope.
        scope.launch {
            AutoScrollPager(pagerState, predictions).invoke()
        }
    }
}
