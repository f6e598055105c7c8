/*
 * Shows a prediction's terms and conditions as HTML under a back top bar. On first composition it
 * asks the view model to load the prediction, and the view model's state then drives the screen. A
 * failure shows an error view whose retry reloads the same id. A success copies the terms text
 * into local state, which the web view renders. While loading, a full-screen progress bar is drawn
 * over the content.
 */
package predictions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.error.ui.ErrorView
import app.ui.components.ProgressBarFullScreen
import app.ui.components.WebViewText
import com.weldaria.maker.common.R
import ui.theme.LocalColors
import ui.topappbar.BackTopBar

@Composable
fun LegalBasesScreen(
    predictionId: String,
    viewModel: LegalBasesViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val predictionText = remember { mutableStateOf("") }
    // Keyed on Unit, so the load starts once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getPredictionById(predictionId = predictionId)
    }

    viewModel.uiState.value.prediction?.let { prediction ->
        when (prediction) {
            is Either.Left -> {
                ErrorView(error = prediction.leftValue, onRetry = {
                    viewModel.getPredictionById(predictionId = predictionId)
                })
            }
            is Either.Right -> {
                // A successful but null prediction keeps the earlier text, which starts out empty.
                prediction.value?.let { predictionText.value = it.termsAndConditions }
            }
        }
    }

    val colorsTheme = LocalColors.current
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(R.string.predictions_text_legal_conditions),
                onBack = onBack
            )
        },
        containerColor = colorsTheme.backgroundColor
    ) {
        Box(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {

            WebViewText(html = predictionText.value)
            if (viewModel.uiState.value.loading) ProgressBarFullScreen()
        }
    }
}
