/*
 * Animates a lazy list to the prediction whose id equals the view model's predictionText. The last
 * match wins, so ids [a, b, a] with target a give index 2, and no match gives 0.
 */
package predictions

import androidx.compose.foundation.lazy.LazyListState
import prediction.model.Prediction

class ScrollToSelectedPrediction(
    private val predictionsList: List<Prediction>,
    private val listState: LazyListState,
    private val viewModel: GamePredictionViewModel
) {
    suspend operator fun invoke() {
        var scrollToPosition = 0
        predictionsList.forEachIndexed { index, prediction ->
            if (prediction.id == viewModel.predictionText.value) {
                scrollToPosition = index
            }
        }
        listState.animateScrollToItem(scrollToPosition)
    }
}
