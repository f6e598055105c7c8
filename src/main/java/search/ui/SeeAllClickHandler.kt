/*
 * Turns a "see all" click on a named section into a jump to that section's pager tab. The scroll
 * runs in a coroutine launched in the given scope, so invoke returns at once.
 */
package search.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeeAllClickHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : Function1<String, Unit> {
    override fun invoke(buttonSeeAllClicked: String) {
        // Maps the section whose "see all" button was clicked to its tab index
        val indexOfId = mapOf(
            "news" to 1,
            "galleries" to 2,
            "videos" to 3,
            "players" to 4
        )[buttonSeeAllClicked]
        // Names missing from the map give null and are ignored, and page 0 is never a target.
        if (indexOfId != null) {
            scope.launch {
                ScrollToSelectedTabSuspend(pagerState, indexOfId)
            }
        }
    }
}
