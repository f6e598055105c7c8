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
import loading.ProgressBarFullScreen
import kotlinx.coroutines.launch
import snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import errors.ErrorView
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
    // -1 means no prediction is selected; the warning dialog below only opens once a send attempt
    // stores a real index.
    val selectedPrediction = remember { mutableIntStateOf(-1) }

    // Keyed on Unit, so predictions load once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getPredictions()
    }
    // The error view is drawn above the list rather than replacing it; retry repeats the same
    // load.
    viewModel.getUiState().error?.let {
        ErrorView(uiError = it, onRetry = { viewModel.getPredictions() })
    }

    if (viewModel.isLoading.value) {
        ProgressBarFullScreen()
    }
    val predictionsList = viewModel.getUiState().predictions

    GamePredictionsListDrawer(
        predictionsList = predictionsList,
        onSendPrediction = { predictionId, prediction, predictionIndex ->
            val isRestricted =
                viewModel.generalPredictions.first { item -> item.predictionId == predictionId }.restrictedToRegisteredUsers
            val isRegisteredUser =
                viewModel.userSession?.auth?.authToken.isNullOrEmpty() || viewModel.userSession?.auth?.authToken?.length!! <= 0

            if (isRestricted && isRegisteredUser && viewModel.userSession.config.moreScreenConfig.showLoginPrompt) {
                // A restricted prediction for a session without an auth token, with the login
                // prompt enabled, opens the warning dialog instead of being sent.
                viewModel.hasError.value = true
                selectedPrediction.intValue = predictionIndex
            } else {
                // Launched in viewModelScope so the send continues even if this screen leaves
                // composition.
                viewModel.viewModelScope.launch {
                    viewModel.sendPrediction(
                        predictionId = predictionId,
                        restrictedContent = prediction
                    )
                }
                // The index is kept after sending too, so a later error dialog reads the same
                // prediction.
                selectedPrediction.intValue = predictionIndex
            }
        },
        viewModel = viewModel,
        onLegalBasesClick = onLegalBasesClick
    )

    // Both flags are needed, because hasError can be raised before any prediction has been
    // selected.
    if (viewModel.hasError.value && selectedPrediction.intValue > -1) {
        Dialog(onDismissRequest = { viewModel.hasError.value = false }) {
            // The index points into the same uiState list the drawer shows. Empty titles fall back
            // to the string resources.
            val prediction = viewModel.getUiState().predictions?.get(selectedPrediction.intValue)
            val configData = viewModel.userSession.config
            PredictionsGenericWarning.WarningContent(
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
                onDismissRequest = DismissDialogAction(viewModel, onLoginClick),
                onRegisterClick
            ) {
                // Closing from the content only clears hasError and does not navigate to login.
                viewModel.hasError.value = false
            }
        }
    }

    // Shown while successState is true; the action clears errorMessageVisible.
    if (successState) {
        ShowSnackbarMessage(snackbarHostState,
            stringResource(R.string.error_prediction_text), actionLabel = SnackbarType.ERROR.key,
            action = { viewModel.errorMessageVisible.value = false })

    }

    // Shown while errorState is true; the action clears successMessageVisible.
    if (errorState) {
        ShowSnackbarMessage(snackbarHostState,
            stringResource(R.string.success_prediction_text),
            actionLabel = SnackbarType.SUCCESS.key,
            action = { viewModel.successMessageVisible.value = false })
    }

}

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
            items(list.size) {
                GamePredictionItems(
                    list,
                    onSendPrediction = onSendPrediction,
                    onLegalBasesClick = {
                        onLegalBasesClick(it)
                    },
                    viewModel = viewModel,
                )
            }
            // An empty list still gets one blank item.
            if (list.isEmpty()) {
                item {}
            }
        }
        // The constant key runs the scroll once per entry into composition, not when the list
        // changes.
        LaunchedEffect("scroll") {
            //Scroll a la prediccion
            scope.launch {
                ScrollToSelectedPrediction(list, listState, viewModel)()
            }
        }
    }
}
