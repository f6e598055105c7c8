/*
 * Draws one tab per string, turning each into a Category whose id, name and slug are all that
 * string. The pager's current page marks the selected tab, and each click goes through
 * ScrollToPageOnChangeLambda with the given scope.
 */
package predictions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import app.football.model.Category
import app.tabs.CategorizedTab

@Composable
fun PredictionTabsContent(
    optionsTabsList: List<String>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    optionsTabsList.forEachIndexed { index, category ->
        CategorizedTab(
            index = index,
            pagerState.currentPage,
            item = Category(
                id = category,
                name = category,
                slug = category
            ),
            onClick = ScrollToPageOnChangeLambda(pagerState, scope),
        )

    }
}
