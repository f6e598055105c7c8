package predictions

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the pager to the selected page index
fun ScrollToPageOnChangeLambda(
	pagerState: PagerState,
	coroutineScope: CoroutineScope,
): (Int) -> Unit = { index ->
    coroutineScope.launch {
        // scrollToPage suspends and jumps without animation, so it needs a coroutine.
        pagerState.scrollToPage(index)
    }
}
