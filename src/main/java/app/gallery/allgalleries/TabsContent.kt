package app.gallery.allgalleries

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.launch

class TabsContent(
    private val items: List<Category>,
    private val pagerState: PagerState,
    private val scope: kotlinx.coroutines.CoroutineScope
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Each category gets one tab whose slot index matches its pager page. The tab counts as
        // selected when that index equals currentPage.
        items.forEachIndexed { slotIndex, cateogory ->
            CategorizedTab(
                slotIndex = slotIndex,
                selected = pagerState.currentPage,
                category = cateogory,
                onClick = { scope.launch { pagerState.scrollToPage(it) } }
            )
        }
    }
}
