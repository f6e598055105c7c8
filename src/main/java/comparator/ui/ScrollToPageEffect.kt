/*
 * Jumps the pager to the target page without animation and suspends until it lands.
 */
package comparator.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun ScrollToPageEffect(pagerState: PagerState, targetPage: Int) {
    pagerState.scrollToPage(targetPage)
}
