/*
 * Renders one row of a lazy predictions list: it looks up the prediction at the given index and,
 * inside a padded box with the app background colour, shows either a read-only drawer for a
 * finished prediction or an editable prediction drawer. The callbacks and view model are fixed at
 * construction and passed unchanged to whichever drawer is chosen.
 */
package predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import prediction.model.Prediction
import prediction.model.PredictionStatus
import ads.AppColors
import ui.theme.getSpacings

// Content of a single row in the game predictions list.
class GamePredictionItems(
    private val items: List<Prediction>,
    private val onItemClick: (String) -> Unit,
    private val onPredictClick: (String, PredictDto, Int) -> Unit,
    private val predictionsState: GamePredictionViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Box(
            modifier = Modifier
                .padding(top = getSpacings().top)
                .background(
                    color = AppColors.background
                )
        ) {
            // Only PREDICTED entries get the done view; every other status falls through to the
            // editable drawer. The index must lie within items, or the lookup throws.
            when (items[index].state) {
                PredictionStatus.PREDICTED -> {
                    ShowPredictionDoneDrawer(
                        items[index], onItemClick
                    )
                }

                else -> {
                    // matchId receives the list position, not a value read from the prediction
                    // itself.
                    GamePredictionDrawer(
                        prediction = items[index],
                        matchId = index,
                        onLegalBasesClick = onItemClick,
                        onSendPrediction = onPredictClick,
                        viewModel = predictionsState
                    )
                }
            }
        }
    }

}
