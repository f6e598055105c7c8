/*
 * Renders one game's prediction section from the view model's UiState: a header with an optional
 * See all button, then each prediction for that game, separated by dividers. An empty list is
 * reported to the caller as Idle. A null list draws nothing and reports nothing. The button and
 * every row send taps to the same onPredictionsClick.
 */
package predictions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.styles.colors.HighlightType
import app.styles.colors.SectionHeaderColor
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import ui.state.ScreenState
import ui.theme.LocalColors
import ui.theme.LocalColorsOverrides
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun drawPredictions(
    predictionsState: GamePredictionViewModel.UiState,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    gameId: String,
    showSeeAll: Boolean,
    onPredictionsClick: () -> Unit
) {
    // A null list leaves this composable blank and never calls isErrorOrEmptyModule.
    predictionsState.predictions?.let { predictions ->
        if (predictions.isNotEmpty()) {
            // The header is only shown when at least one prediction belongs to this game
            val hasPredictions = predictions.any { it.game?.id == gameId }
            if (hasPredictions) {
                SectionHeaderColor(LocalColorsOverrides.current, HighlightType.RELATEDNEWS) {
                    Row(
                        modifier = Modifier.padding(
                            start = spacings.medium, top = spacings.extraLarge,
                            end = spacings.medium, bottom = spacings.large
                        ), verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.my_predictions_title),
                            color = colors.shadow.footerText,
                            style = typography.title
                        )
                        // The weighted spacer takes the leftover width, which pushes the button to
                        // the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // When showSeeAll is false, the title stands alone in the header.
                        if (showSeeAll) {
                            GenericButton(
                                onClick = { onPredictionsClick() },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colors.shadow.footerBackground
                                ),
                                content = PeltaVioSingletons.seeAllLambda
                            )
                        }
                    }
                }
            }

            // A prediction whose game is null never matches, because gameId is non-null. If
            // nothing matches, no rows are drawn and the caller gets no callback.
            val matchPredictions = predictions.filter { it.game?.id == gameId }
            matchPredictions.forEachIndexed { idx, prediction ->
                PredictionMatch(prediction) { onPredictionsClick() }
                // Dividers go only between rows. With three matches, idx 0 and 1 each get one and
                // lastIndex 2 gets none, so two are drawn.
                if (idx != matchPredictions.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = LocalColors.current.onBackground.divider
                    )
                }
            }
        } else {
            // An empty list is reported as Idle, which differs from the Ready that the screen
            // sends on error.
            isErrorOrEmptyModule(ScreenState.Idle)
        }
    }
}
