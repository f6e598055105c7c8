/*
 * Builds the predictions screen: it loads predictions once, shows an error view, a loading overlay
 * and the list, and then a login dialog or result snackbars driven by view model state. Tapping
 * send either raises hasError and records the item index, which opens the restricted-content
 * dialog, or launches sendPrediction in the view model scope. The dialog reads the prediction at
 * the recorded index from the UI state, so that index must be set before hasError is read.
 */
package predictions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.rememberCoroutineScope
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import app.ui.components.ProgressBarFullScreen
import kotlinx.coroutines.launch
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.error.ui.ErrorView
import prediction.model.Prediction
import ui.theme.AppTheme
import app.ui.utils.IconUtils

@Composable
fun GamePredictionScreen(
    viewModel: GamePredictionViewModel = hiltViewModel(),
    onLegalBasesClick: (String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    snackbarHostState: SnackbarHostState
) {

    val successState by viewModel.successEvents.collectAsState()
    val errorState by viewModel.errorEvents.collectAsState()
    // -1 means no item has been tapped, and the dialog below requires an index above -1.
    val selectedPrediction = remember { mutableIntStateOf(-1) }

    // The Unit key runs the fetch once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getPredictions()
    }
    // The error view and loading overlay are drawn in addition to the list, not instead of it.
    viewModel.getUiState().error?.let {
        ErrorView(error = it, onRetry = { viewModel.getPredictions() })
    }

    if (viewModel.loading.value) {
        ProgressBarFullScreen()
    }
    val predictionsList = viewModel.getUiState().predictions

    GamePredictionsListDrawer(
        predictionsList = predictionsList,
        onSendPrediction = { predictionId, prediction, predictionIndex ->
            val isRestricted =
                viewModel.generalPredictions.first { item -> item.id == predictionId }.restrictedToRegisteredUsers
            val isRegisteredUser =
                viewModel.session.auth?.authToken.isNullOrEmpty() || viewModel.session.auth?.authToken?.length!! <= 0

            if (isRestricted && isRegisteredUser && viewModel.session.config.moreScreenConfig.showLogin) {
                // Reached only when the prediction is restricted, the session auth token is null
                // or empty (despite its name, isRegisteredUser is true exactly then), and login is
                // enabled in the config; setting hasError opens the dialog.
                viewModel.hasError.value = true
                selectedPrediction.intValue = predictionIndex
            } else {
                // viewModelScope ties the send to the view model's lifetime rather than to this
                // composition.
                viewModel.viewModelScope.launch {
                    viewModel.sendPrediction(
                        newPrediction = predictionId,
                        predictDto = prediction
                    )
                }
                // The index is recorded on a send as well, though the dialog only appears while
                // hasError is true.
                selectedPrediction.intValue = predictionIndex
            }
        },
        viewModel = viewModel,
        onLegalBasesClick = onLegalBasesClick
    )

    if (viewModel.hasError.value && selectedPrediction.intValue > -1) {
        Dialog(onDismissRequest = { viewModel.hasError.value = false }) {
            // Uses the index saved at tap time; an empty unregistered title or subtitle falls back
            // to the bundled strings.
            val prediction = viewModel.getUiState().predictions?.get(selectedPrediction.intValue)
            val configData = viewModel.session.config
            WarningContent(
                true,
                configData,
                IconUtils.getIconResourceId(
                    "lock",
                    AppTheme.LocalObjectStyle.current.iconType
                ),
                prediction?.unregisteredTitle!!
                    .ifEmpty { stringResource(id = R.string.predictions_register_me) },
                prediction?.unregisteredSubtitle!!
                    .ifEmpty { stringResource(id = R.string.predictions_restritected_content_subtitle) },
                true,
                onLoginClick = DismissDialogAction(viewModel, onLoginClick),
                onRegisterClick
            ) {
                // Closing the warning clears hasError, which removes the dialog on the next
                // recomposition.
                viewModel.hasError.value = false
            }
        }
    }

    // Shown while successState is true; dismissing it clears the success event.
    if (successState) {
        ShowSnackbarMessage(snackbarHostState,
            stringResource(R.string.success_prediction_text),
            actionLabel = SnackbarType.SUCCESS.key,
            onDismiss = { viewModel.successEvents.value = false })
    }

    // Shown while errorState is true; dismissing it clears the error event.
    if (errorState) {
        ShowSnackbarMessage(snackbarHostState,
            stringResource(R.string.error_prediction_text), actionLabel = SnackbarType.ERROR.key,
            onDismiss = { viewModel.errorEvents.value = false })
    }

}

/**
 * Renders one lazy row per prediction and, after the list is shown, scrolls to the prediction the
 * view model selects. A null list draws nothing.
 */
@Composable
fun GamePredictionsListDrawer(
    viewModel: GamePredictionViewModel,
    predictionsList: List<Prediction>?,
    onLegalBasesClick: (optionId: String) -> Unit,
    onSendPrediction: (optionID: String, restrictedContent: PredictDto, predictionIndex: Int) -> Unit
) {

    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    predictionsList?.let { list ->
        val spacings = AppTheme.LocalSpacings.current
        LazyColumn(state = listState, contentPadding = PaddingValues(vertical = spacings.size40)) {
            // GamePredictionItems builds a callable that is invoked with the item scope and the
            // row index.
            items(list.size) {
                GamePredictionItems(
                    list,
                    onItemClick = onLegalBasesClick,
                    onPredictClick = onSendPrediction,
                    predictionsState = viewModel,
                )(this, it)
            }
            // An empty list still gets one blank item, so the column is never without content.
            if (list.isEmpty()) {
                item {}
            }
        }
        // The constant key runs the scroll once while this branch stays composed, not on each list
        // change.
        LaunchedEffect("scroll") {
            //Scroll a la prediccion
            scope.launch {
                // ScrollToSelectedPrediction suspends while it animates, so it runs inside the
                // remembered coroutine scope.
                ScrollToSelectedPrediction(list, listState, viewModel)()
            }
        }
    }
}
