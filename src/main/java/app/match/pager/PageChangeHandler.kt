package app.match.pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a callback that scrolls the pager to the given page.
 */
internal fun pageChangeHandler(pagerState: PagerState, scope: CoroutineScope): (Int) -> Unit = { target ->
    scope.launch { pagerState.scrollToPage(target) }
}
