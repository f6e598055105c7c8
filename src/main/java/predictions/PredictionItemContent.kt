/*
 * Builds the per-index item lambda for a lazy list. Each call renders the prediction at that index
 * with the shared arrow-click callback, then uses userState to decide whether a padded outline
 * divider follows.
 */
package predictions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import prediction.model.Prediction
import prediction.model.PredictionsList
import ui.theme.Theme

// Item content for an indexed predictions list; every item but the last is followed by a divider
fun PredictionItemContent(
	predictions: List<Prediction>,
	onPredictionClick: () -> Unit,
	userState: PredictionsList,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    PredictionMatch(
        prediction = predictions.get(index),
        onArrowClick = onPredictionClick,
    )
    if (index != userState.data.lastIndex) {
        // The check uses userState.data.lastIndex, not the predictions list. With three entries,
        // indices 0 and 1 get a divider and index 2 does not.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = Theme.colors.onBackground.outline,
        )
    }
}
