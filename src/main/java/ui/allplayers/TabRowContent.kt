/*
 * Emits one CategorizedTab per category in list order and marks the pager's current page as
 * selected. Each tab's click goes to TabSelectLambda, which scrolls the pager in the given scope
 * and then sets loading.
 */
package ui.allplayers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import kotlinx.coroutines.CoroutineScope
import app.tabs.CategorizedTab

@Composable
fun TabRowContent(
    tabs: List<Category>,
    pagerState: PagerState,
    scope: CoroutineScope,
    viewModel: AllPlayersViewModel
) {
    tabs.forEachIndexed { index, tab ->
        CategorizedTab(
            index = index,
            selectedIndex = pagerState.currentPage,
            item = tab,
            onClick = TabSelectLambda(
                scope,
                pagerState,
                viewModel
            )
        )
    }
}
