/*
 * Returns a click handler that takes a page number and launches ScrollToTabCoroutine for that page
 * in the given scope.
 */
package ui.allplayers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TabSelectLambda(
    scope: CoroutineScope,
    pagerState: PagerState,
    viewModel: AllPlayersViewModel
): (Int) -> Unit = { tab ->
    scope.launch {
        ScrollToTabCoroutine(
            pagerState,
            tab,
            viewModel
        )()
    }
}
