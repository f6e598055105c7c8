/*
 * Moves a pager to the page matching a clicked tab's index.
 */
package io.squad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class TabClickHandler (
    val pagerState: PagerState,
    val scope: CoroutineScope,
) : (Int)-> Unit{
    override fun invoke(index:Int) {
        // scrollToPage is a suspend function, so it runs in a coroutine launched in the supplied
        // scope, and the jump is immediate rather than animated.
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
