/*
 * Shows a horizontally centred indicator row for a pager, and each time the indicator reports it
 * has finished, advances the pager by one page, wrapping from the last page back to the first. The
 * selected index is one-based, so page 0 shows as 1.
 */
package app.slider

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.IndicatorsB
import ui.theme.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.PagerColumnContent(
    items: List<Any>,
    state: PagerState,
    coroutineScope: CoroutineScope,
) {
    IndicatorsB(
        count = items.size,
        selectedIndex = state.currentPage + 1,
        modifier = Modifier
            .align(alignment = Alignment.CenterHorizontally)
            .padding(bottom = Theme.spacings.size40),
        animate = false,
        isActive = true,
        onFinished = {
            coroutineScope.launch {
                // Wraps to the start: with 3 items, finishing on page 2 scrolls to page 0, and
                // otherwise to currentPage + 1.
                if (state.currentPage == items.size - 1) {
                    state.animateScrollToPage(0)
                } else {
                    state.animateScrollToPage(state.currentPage + 1)
                }
            }
        },
    )
}
