package consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.ButtonComponent
import com.weldaria.maker.common.R
import app.ui.components.GenericAlertDialog
import components.ProgressBarFullScreen
import domain.AppError
import errors.ErrorView
import app.either.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.ConsentLevel1
import progress.rememberProgressBarState
import snackbar.ShowSnackbarMessage
import theme.appColors
import webview.WebViewDialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentsAllScreenDsp(
    state: SnackbarHostState,
    viewModel: ConsentsAllDspViewModel = hiltViewModel(),
    onClickConfirm: () -> Unit,
    onClickTermConditions: (urlOfTerms: String) -> Unit,
    showOnEmpty: Boolean,
) {
    val checkListAllState = remember { mutableStateOf(false) }
    val isSheetVisible = remember { mutableStateOf(false) }
    val selectedTitle = remember { mutableStateOf("") }
    val allConsents = remember { mutableStateListOf<ConsentLevel1>() }
    val fanMeExpanded = remember { mutableStateOf(false) }

    var openAlertDialog by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    when (val consentsResult = viewModel.uiStateConsents.value.error) {
        is Either.Success -> {
            if (consentsResult.data != null) {
                LaunchedEffect(key1 = Unit) {
                    onClickConfirm()
                }
            }
        }
        is Either.Failure -> {
            ShowSnackbarMessage(
                snackbarHostState = state,
                message = stringResource(R.string.error_unknown_text)
            ) {}
        }
    }

    when (val fanMeResult = viewModel.fanMeConsents.value.consents) {
        is Either.Success -> Unit
        is Either.Failure -> {
            ErrorView(
                error = fanMeResult.error,
                onReload = {
                    viewModel.loadFanMeConsents()
                }
            )
        }
    }

    when (val guestResult = viewModel.guestConsents.value.guestConsents) {
        is Either.Success -> {
            guestResult.data?.let {
                // The effect is keyed on Unit, so it runs once while this branch stays composed.
                // Later recompositions do not add the same consents to the list again.
                LaunchedEffect(Unit) {
                    val filteredConsent = viewModel.filterUnaccepted(it)
                    if (filteredConsent.isNotEmpty()) {
                        allConsents.addAll(filteredConsent)
                    } else {
                        // When every consent is already accepted, the screen is skipped only if
                        // showOnEmpty is set. Otherwise it stays open with an empty list.
                        if (showOnEmpty) onClickConfirm()
                    }
                }
            }
        }
        is Either.Failure -> {
            // Loading is cleared before the error view is shown, so the full-screen progress
            // overlay drawn below does not cover it.
            viewModel.showLoading.value = false
            val error = guestResult.error
            if (error is AppError.Network) {
                ErrorView(
                    error = error,
                    state = state,
                    onRetry = {
                        viewModel.loadGuestConsents()
                    }
                )
            } else {
                ErrorView(
                    error = error,
                    onReload = {
                        if (viewModel.isUserLogged() == true) {
                            viewModel.loadUserConsents()
                        }
                    }
                )
            }
        }
    }

    when (val userResult = viewModel.userConsents.value.result) {
        is Either.Success -> {
            userResult.data?.let {
                // Same rule as the guest branch: it adds the unaccepted user consents once, or
                // confirms straight away when showOnEmpty is set and nothing is left.
                LaunchedEffect(Unit) {
                    val filteredConsent = viewModel.filterUnaccepted(it)
                    if (filteredConsent.isNotEmpty()) {
                        allConsents.addAll(filteredConsent)
                    } else {
                        if (showOnEmpty) onClickConfirm()
                    }
                }
            }
        }
        is Either.Failure -> {
            viewModel.showLoading.value = false
            ErrorView(
                error = userResult.error,
                onReload = {
                    viewModel.retryUserConsents()
                }
            )
        }
    }

    when (val confirmResult = viewModel.confirmConsentsState.value.result) {
        is Either.Success -> {
            if (confirmResult.data != null) {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
        is Either.Failure -> {
            // A silent confirm failure keeps the user on this screen. Any other failure still
            // moves on through onClickConfirm.
            if (confirmResult.error is AppError.Silent) {
                coroutineScope.launch { }
            } else {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
    }

    when (val saveResult = viewModel.saveConsentsState.value.result) {
        is Either.Success -> {
            if (saveResult.data != null) {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
        is Either.Failure -> {
            val error = saveResult.error
            // A network error while saving shows an error view and stays here. A silent error also
            // stays. Any other error moves on.
            if (error is AppError.Network) {
                ErrorView(
                    error = error,
                    state = state,
                    onRetry = {}
                )
            } else if (error !is AppError.Silent) {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
    }

    // A loaded second layer selects its title and opens the bottom sheet.
    when (val secondLayerResult = viewModel.secondLayer.value.result) {
        is Either.Success -> {
            secondLayerResult.data?.let { secondLayer ->
                LaunchedEffect(null) {
                    selectedTitle.value = secondLayer.title
                    // show() suspends until the sheet animation ends. Launching it in the screen's
                    // scope keeps it running even if this effect leaves composition first.
                    // skipHalfExpanded sends the sheet straight to fully expanded.
                    coroutineScope.launch { modalSheetState.show() }
                }
            }
        }
        is Either.Failure -> Unit
    }

    Scaffold(
        topBar = {},
        containerColor = appColors().background.primary,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // This is the only weighted child in the column, so it takes all the height left
                // after the button is measured, whatever the weight value is.
                Box(modifier = Modifier.weight(0.7f)) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxSize()
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The select-all switch appears only while the drawer reports itself
                            // visible through its callback.
                            if (isSheetVisible.value) {
                                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                                    SwitchSelectAllButton(
                                        checkListAllState.value,
                                        onCheckedChanges = {
                                            checkListAllState.value = it

                                            allConsents.map {
                                                // Consent values are stored as strings, so each one
                                                // becomes "true" or "false". map is used only to
                                                // change every item in place.
                                                it.value = checkListAllState.value.toString()
                                            }
                                        })
                                }
                            }
                            ConsentsSwitchDrawer(
                                allConsents,
                                false,
                                viewModel.session.user?.isFanMe ?: false,
                                { isSheetVisible.value = it },
                                { key, value ->
                                    allConsents.first { it.key == key }.apply {
                                        this.value = value
                                    }
                                },
                                { consentKey ->
                                    viewModel.loadSecondLayer(consentKey)
                                }
                            )
                        }
                    }
                }
                ButtonComponent(
                    Modifier.height(if (showOnEmpty) 100.dp else 180.dp),
                    showOnEmpty,
                    stringResource(R.string.confirm),
                    {},
                    {
                        // Consents are saved only when every required one is accepted. Otherwise
                        // the alert dialog is opened and nothing is sent.
                        if (viewModel.requiredConsentsAccepted(allConsents)) {
                            viewModel.saveConsents(allConsents)
                        } else {
                            openAlertDialog = true
                        }
                    },
                    { viewModel.rejectConsents() },
                    { fanMeExpanded.value = true },
                    { onClickTermConditions(viewModel.getTermsUrl()) }
                )
            }
            if (fanMeExpanded.value) {
                val url = runBlocking { viewModel.getFanMeUrl() } ?: ""
                WebViewDialog(url) { fanMeExpanded.value = false }
            }
        }
    )
    // This is drawn after the Scaffold so it sits on top. Any single loading flag is enough to
    // show the overlay.
    if (viewModel.saveConsentsState.value.isLoading || viewModel.confirmConsentsState.value.isLoading ||
        viewModel.fanMeConsents.value.isLoading || viewModel.guestConsents.value.isLoading ||
        viewModel.userConsents.value.isLoading || viewModel.showLoading.value
    ) {
        rememberProgressBarState().ProgressBarFullScreen()
    }
    GenericAlertDialog(
        dismissButtonText = stringResource(R.string.dp_button_accept),
        onDismissRequest = { openAlertDialog = false },
        confirmButtonText = stringResource(R.string.alert_title),
        onConfirmation = { openAlertDialog = false },
        dialogText = stringResource(R.string.consent_required_error),
        openDialog = openAlertDialog
    )
}
