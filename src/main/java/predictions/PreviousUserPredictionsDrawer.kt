/*
 * Renders the previous-predictions screen. Content reads the guest flag, session config and user
 * UI state from PredictionsViewModel and picks what to show. Guests get a login warning. Signed-in
 * users get an empty-state warning, a legend plus a lazy list, or an error view whose retry
 * reloads predictions. The two warnings share WarningContent and differ only in icon, strings and
 * whether the register action is requested.
 */
package predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import app.ui.components.ProgressBarFullScreen
import app.config.Config
import app.either.Either
import app.error.ui.ErrorView
import app.ui.utils.IconUtils.getIconResourceId
import kotlinx.coroutines.launch
import ui.theme.LocalColors
import ui.theme.LocalObjectStyle
import ui.theme.getColors
import unnamed.textColor as getTextColor
import ui.theme.getTypography

@Composable
fun PredictionsEmptyWarning(config: Config) {
    // Both strings are resolved during composition, so they follow the current locale and
    // configuration.
    val title = stringResource(id = R.string.predictions_empty_view_title)
    val content = stringResource(id = R.string.predictions_empty_view_content_text)

    // Register is switched off and given a no-op callback. onLoginClick is omitted, so
    // WarningContent's default value for that parameter is used.
    WarningContent(
        showRegister = false,
        config = config,
        imageRes = getIconResourceId(
            "info_circle",
            LocalObjectStyle.current.iconType
        ),
        title = title,
        subtitle = content,
        onRegisterClick = {}
    )
}

@Composable
fun PredictionsLoginWarning(
    predictionsViewModel: PredictionsViewModel,
    config: Config,
    onConfirmation: () -> Unit,
    onRegisterClick: () -> Unit
) {
    // The icon is looked up by the name "lock" for the current object style's icon type, so the
    // same call can resolve to different drawables under different styles.
    val icon = getIconResourceId(
        "lock",
        LocalObjectStyle.current.iconType
    )
    val title = stringResource(id = R.string.register_save_predictions)
    val subTitle = stringResource(id = R.string.predictions_restritected_content_subtitle)

    // The caller's onConfirmation is passed as the login action, and register is enabled with the
    // caller's callback.
    WarningContent(
        showRegister = true,
        config = config,
        imageRes = icon,
        title = title,
        subtitle = subTitle,
        onLoginClick = onConfirmation,
        onRegisterClick = onRegisterClick
    )
}

@Composable
fun PreviousPredictionsLegend() {
    // The outer row spaces the two legend entries 16dp apart. Each inner row puts 8dp between its
    // dot and its label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColors().backgroundColor)
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // An 8dp dot in the elevation container colour marks correct predictions.
            Box(
                Modifier
                    .size(8.dp)
                    .background(getColors().elevation.container(), shape = CircleShape)
            )
            Text(
                text = stringResource(id = R.string.prediction_correct),
                color = getTextColor(),
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This dot uses the onError container colour to mark incorrect predictions.
            Box(
                Modifier
                    .size(8.dp)
                    .background(getColors().onError.container, shape = CircleShape)
            )
            Text(
                text = stringResource(id = R.string.prediction_incorrect),
                color = getTextColor(),
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
        }
    }
}

@Composable
fun Content(
    predictionsViewModel: PredictionsViewModel,
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onArrowClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        val isGuest = predictionsViewModel.isGuestUser.value
        val config = predictionsViewModel.session.config

        // The guest check comes first, so guests never reach the predictions state, its error view
        // or its loading bar.
        when {

            isGuest -> {
                PredictionsLoginWarning(
                    predictionsViewModel = predictionsViewModel,
                    config = config,
                    onConfirmation = onLoginClick,
                    onRegisterClick = onRegisterClick
                )
            }

            else -> {
                val predictionsScreenUiState = predictionsViewModel.userUiState
                val predictionsUiState = predictionsScreenUiState.value
                // Right carries a list that may be null. Left carries an error.
                when (val predictions = predictionsUiState.predictions) {
                    is Either.Right -> {
                        val predictionsList = predictions.value
                        // A null list in Right draws nothing for this branch. Only the loading bar
                        // below can then appear.
                        if (predictionsList != null) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(LocalColors.current.backgroundColor),
                                verticalArrangement = Arrangement.Top
                            ) {
                                // If the data is empty, only the empty-state warning shows; the
                                // legend and the list are skipped.
                                if (predictionsList.data.isEmpty()) {
                                    PredictionsEmptyWarning(config = config)
                                } else {
                                    PreviousPredictionsLegend()
                                    LazyColumn {
                                        // The item count is data.size. PredictionItemContent gets
                                        // the data, the arrow callback and the whole list object,
                                        // and builds the per-index item content from them.
                                        items(
                                            predictionsList.data.size,
                                            itemContent = PredictionItemContent(
                                                predictionsList.data,
                                                onArrowClick,
                                                predictionsList
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is Either.Left -> {
                        val error = predictions.leftValue
                        ErrorView(
                            error = error,
                            onRetry = {
                                predictionsViewModel.viewModelScope.launch {
                                    predictionsViewModel.getUserPredictions()
                                }
                            }
                        )
                    }
                }

                // The bar is added after the when result in the same Column. It therefore sits
                // below whichever Right or Left content was drawn, rather than replacing it.
                if (predictionsUiState.loading) {
                    ProgressBarFullScreen()
                }
            }
        }
    }
}
