package predictions

import androidx.compose.foundation.pager.PagerState
import prediction.model.PredictionsList

/**
 * Scrolls the pager to the next page, or back to the first page when the last one is shown.
 */
class AutoScrollPager(
    private val pagerState: PagerState,
    private val predictions: PredictionsList
) {
    suspend operator fun invoke() {
        // Wraps around: with 3 predictions, page 2 returns to page 0, while pages 0 and 1 advance
        // by one.
        if (pagerState.currentPage == predictions.data.size - 1)
            pagerState.animateScrollToPage(0)
        else
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
