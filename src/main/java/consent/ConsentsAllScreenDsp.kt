/*
 * Renders a consent-selection screen by reading several view-model state holders, each holding an
 * Either result, and turning each one into a side effect (calling onClickConfirm, appending to a
 * local list, opening a sheet) or into an error view. Guest and user consent loads both feed one
 * snapshot list. The switch drawer and the select-all switch edit that list in place by replacing
 * items with withIsConsent copies. Confirming saves only when the view model accepts the required
 * consents; otherwise it opens an alert dialog. A full-screen progress bar is drawn over
 * everything while any loading flag is set.
 */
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
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.buttons.DisplaySaveChangesPrivacyPolicy
import com.weldaria.maker.common.R
import app.ui.components.GenericAlertDialog
import app.ui.components.ProgressBarFullScreen
import app.repositories.UiError
import app.error.ui.ErrorView
import app.either.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import consents.Consent
import consents.withIsConsent
import app.snackbar.ShowSnackbarMessage
import ui.theme.appColors
import ui.login.privacyPolicySecondLayer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentsAllScreenDsp(
    state: SnackbarHostState,
    viewModel: ConsentsAllDspViewModel = hiltViewModel(),
    onClickConfirm: () -> Unit,
    onClickTermConditions: (urlOfTerms: String) -> Unit,
    showOnEmpty: Boolean,
) {
    // Value of the select-all switch; each change overwrites the flag on every item in
    // allConsents.
    val checkListAllState = remember { mutableStateOf(false) }
    // Written only by the drawer's boolean callback; while it is true, the select-all switch is
    // shown above the drawer.
    val isSheetVisible = remember { mutableStateOf(false) }
    val selectedTitle = remember { mutableStateOf("") }
    // A snapshot list, so edits recompose the drawer. The guest and user branches both append to
    // it, so if both succeed it holds both filtered sets.
    val allConsents = remember { mutableStateListOf<Consent>() }
    // While true, the privacy policy second layer is composed; its close callback sets this back
    // to false.
    val fanMeExpanded = remember { mutableStateOf(false) }

    // Drives the visibility of the required-consent alert at the end of the screen.
    var openAlertDialog by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    // With half-expanded skipped, the sheet moves straight between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // A Right with a non-null value calls onClickConfirm once, because the effect is keyed on
    // Unit. A Left shows the generic unknown-error snackbar.
    when (val consentsResult = viewModel.clearCredentialsState.value.clearCredentials) {
        is Either.Right -> {
            if (consentsResult.value != null) {
                LaunchedEffect(key1 = Unit) {
                    onClickConfirm()
                }
            }
        }
        is Either.Left -> {
            ShowSnackbarMessage(
                snackbarHostState = state,
                message = stringResource(R.string.error_unknown_text)
            ) {}
        }
    }

    // Only a failure draws anything here: an error view whose retry reloads through
    // loadFanMeConsents.
    when (val fanMeResult = viewModel.consentsState.value.consents) {
        is Either.Right -> Unit
        is Either.Left -> {
            ErrorView(
                error = fanMeResult.leftValue,
                onRetry = {
                    viewModel.loadFanMeConsents()
                }
            )
        }
    }

    // The effect is keyed on Unit, so it runs once each time this branch enters composition; a
    // later value does not re-run it unless the branch leaves composition first. Only what
    // filterUnaccepted returns is appended. An empty result moves on through onClickConfirm only
    // when showOnEmpty is true; otherwise the screen stays up with nothing added.
    when (val guestResult = viewModel.guestConsentsState.value.guestConsents) {
        is Either.Right -> {
            guestResult.value?.let {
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
        is Either.Left -> {
            // Clears the extra loading flag during composition so the progress overlay no longer
            // covers the error view.
            viewModel.showLoading.value = false
            val error = guestResult.leftValue
            // Network errors use the error view that takes the snackbar state and always retry as
            // guest. For other errors, retry picks the user load only when hasLoginName() is
            // exactly true, so a null result falls back to the guest load.
            if (error is UiError.NetworkError) {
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
                    onRetry = {
                        if (viewModel.hasLoginName() == true) {
                            viewModel.loadUserConsents()
                        } else {
                            viewModel.loadGuestConsents()
                        }
                    }
                )
            }
        }
    }

    // Mirrors the guest branch for the user's consents, with the same run-once filtering and
    // appending; a failure retries through retryUserConsents.
    when (val userResult = viewModel.fanMeConsentsState.value.fanMeConsents) {
        is Either.Right -> {
            userResult.value?.let {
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
        is Either.Left -> {
            viewModel.showLoading.value = false
            ErrorView(
                error = userResult.leftValue,
                onRetry = {
                    viewModel.retryUserConsents()
                }
            )
        }
    }

    // Any guest save error other than DspError also proceeds through onClickConfirm. Only a
    // DspError keeps the user on this screen.
    when (val confirmResult = viewModel.putGuestState.value.result) {
        is Either.Right -> {
            if (confirmResult.value != null) {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
        is Either.Left -> {
            if (confirmResult.leftValue is UiError.DspError) {
                coroutineScope.launch { }
            } else {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
    }

    // A network error shows an error view whose retry does nothing. A DspError stays on screen,
    // and every other error proceeds as if the save had succeeded.
    when (val saveResult = viewModel.putFanMeConsentsState.value.putFanMeConsents) {
        is Either.Right -> {
            if (saveResult.value != null) {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
        is Either.Left -> {
            val error = saveResult.leftValue
            if (error is UiError.NetworkError) {
                ErrorView(
                    error = error,
                    state = state,
                    onRetry = {}
                )
            } else if (error !is UiError.DspError) {
                LaunchedEffect(null) {
                    onClickConfirm()
                }
            }
        }
    }

    // A loaded second layer selects its title and opens the bottom sheet.
    when (val secondLayerResult = viewModel.privacyPolicyState.value.privacyPolicy) {
        is Either.Right -> {
            secondLayerResult.value?.let { secondLayer ->
                LaunchedEffect(null) {
                    selectedTitle.value = secondLayer.description
                    coroutineScope.launch { modalSheetState.show() }
                }
            }
        }
        is Either.Left -> Unit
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
                // As the only weighted child of the column, this box gets all the height left
                // after the fixed-height button block below.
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
                            if (isSheetVisible.value) {
                                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                                    // Example: with four consents and the switch turned on, all
                                    // four items are replaced by copies whose isConsent is true.
                                    SwitchSelectAllButton(
                                        checkListAllState.value,
                                        onCheckedChanges = {
                                            checkListAllState.value = it

                                            allConsents.indices.forEach {
                                                // Every item is replaced by a copy with the new flag.
                                                allConsents[it] = allConsents[it].withIsConsent(checkListAllState.value)
                                            }
                                        })
                                }
                            }
                            // The last lambda toggles a single consent. The lookup uses
                            // indexOfLast, so if guest and user loads both added an item with the
                            // same id, only the later copy flips.
                            ConsentsSwitchDrawer(
                                allConsents,
                                false,
                                viewModel.hasLoginName ?: false,
                                { isSheetVisible.value = it },
                                { consent ->
                                    val index = allConsents.indexOfLast { it.id == consent.id }
                                    // The new flag is the negation of the flag on the consent
                                    // passed in, not of the copy currently stored at that index.
                                    if (index != -1) allConsents[index] = consent.withIsConsent(!consent.isConsent)
                                }
                            )
                        }
                    }
                }
                // The action area is 100dp tall when showOnEmpty is true and 180dp otherwise.
                DisplaySaveChangesPrivacyPolicy(
                    Modifier.height(if (showOnEmpty) 100.dp else 180.dp),
                    showOnEmpty,
                    stringResource(R.string.confirm),
                    {},
                    {
                        // The outcome of a save reaches the screen only through the put-state
                        // branches above, which decide whether to call onClickConfirm.
                        if (viewModel.requiredConsentsAccepted(allConsents)) {
                            viewModel.saveConsents(allConsents)
                        } else {
                            openAlertDialog = true
                        }
                    },
                    MarkOnBoardingWatchedAction(viewModel),
                    { fanMeExpanded.value = true },
                    { onClickTermConditions(viewModel.session.config.legalPages) }
                )
            }
            if (fanMeExpanded.value) {
                // produceState starts at null, so nothing is drawn until the call returns. A null
                // result is replaced by an empty string, so the second layer is still shown once
                // the call completes.
                val url by produceState<String?>(null) { value = GetPrivacyPolicyContentDspCoroutine(viewModel).invoke() ?: "" }
                url?.let { privacyPolicySecondLayer(it) { fanMeExpanded.value = false } }
            }
        }
    )
    // Drawn after the Scaffold so it sits on top. It shows while any of the five load or save
    // flags is true, or while showLoading is true.
    if (viewModel.putFanMeConsentsState.value.loading || viewModel.putGuestState.value.loading ||
        viewModel.consentsState.value.loading || viewModel.guestConsentsState.value.loading ||
        viewModel.fanMeConsentsState.value.loading || viewModel.showLoading.value
    ) {
        ProgressBarFullScreen()
    }
    // Both the dismiss and confirm actions only hide the dialog; the user must change the consents
    // and confirm again.
    GenericAlertDialog(
        textAccept = stringResource(R.string.dp_button_accept),
        onDismiss = { openAlertDialog = false },
        title = stringResource(R.string.alert_title),
        onConfirm = { openAlertDialog = false },
        textContent = stringResource(R.string.consent_required_error),
        visible = openAlertDialog
    )
}
