/*
 * Suspend block that jumps the pager to a page without animation. Once the scroll completes, it
 * sets the view model's loading flag if that is not already set.
 */
package ui.allplayers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

fun ScrollToTabCoroutine(
    pagerState: PagerState,
    page: Int,
    viewModel: AllPlayersViewModel,
): suspend CoroutineScope.() -> Unit = {
    pagerState.scrollToPage(page)
    if (!viewModel.isLoading()) {
        viewModel.loadingState.value = true
    }
}
