/*
 * Compose screen that shows the user's consents, lets them toggle each one or all at once, and
 * saves the selection only when the required ones are set. Each `when` block reads one view model
 * state holding an `Either` and reacts on every recomposition. A `Left` shows an error view or
 * snackbar, while a non-null `Right` from a save or from clearing credentials calls
 * `onClickConfirm` to leave the screen. Fan or guest consent lists are filtered and appended to
 * `mapSelectConsents`, which the drawer, the select-all switch and the save button all read and
 * change. A full-screen progress bar covers everything while a tracked load or save runs.
 */
package consent

import android.annotation.SuppressLint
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
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldaria.maker.common.R
import consents.Consent
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.ui.buttons.DisplaySaveChangesPrivacyPolicy
import app.ui.components.GenericAlertDialog
import app.ui.components.ProgressBarFullScreen
import ui.login.privacyPolicySecondLayer
import ui.theme.appColors
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * `finishIfEmpty` has two effects: it lets the screen exit when filtering leaves no consents, and
 * it sets the button area height (100.dp when true, 180.dp when false).
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ConsentsAllScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: ConsentsAllDruidViewModel = hiltViewModel(),
    onClickConfirm: () -> Unit,
    onClickTermConditions: (String) -> Unit,
    finishIfEmpty: Boolean
) {
    // Holds the select-all switch position; only the switch itself sets it, and it is not
    // recomputed from the list.
    val showSwitchAll = remember { mutableStateOf(false) }
    // Set through the drawer's callback; the select-all switch is composed only while this is
    // true.
    val showDrawer = remember { mutableStateOf(false) }
    // Receives the privacy policy description when that result arrives.
    val showTitleDrawer = remember { mutableStateOf("") }
    // A snapshot state list, so adding, removing or replacing items recomposes the drawer. The
    // same list instance is passed to `selectAllConsents`, `updateConsent`, `hasRequiredConsents`
    // and `saveConsents`.
    val mapSelectConsents = remember { mutableStateListOf<Consent>() }
    val showPrivacyPolicy = remember { mutableStateOf(false) }
    val showConsentRequiredError = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // With `skipHalfExpanded`, the sheet moves straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Reading `.value` here subscribes this composable, so a new result re-runs the matching
    // branch. A non-null `Right` starts a `LaunchedEffect` that calls `onClickConfirm` once while
    // the branch stays composed, not on each recomposition.
    when (viewModel.clearCredentials.value.result) {
        is Either.Right -> {
            if ((viewModel.clearCredentials.value.result as Either.Right).value != null) {
                LaunchedEffect(key1 = Unit) { onClickConfirm() }
            }
        }

        is Either.Left -> {
            // A failure to clear credentials only shows a generic unknown-error snackbar, and the
            // screen stays open.
            ShowSnackbarMessage(
                snackbarHostState,
                stringResource(id = R.string.error_unknown_text),
                onDismiss = {}
            )
        }
    }

    // A successful load draws nothing here; only the `Left` case shows an error view, whose retry
    // calls `loadConsents` again.
    when (viewModel.uiStateConsents.value.result) {
        is Either.Right -> {
            if ((viewModel.uiStateConsents.value.result as Either.Right).value != null) {
                //do nothing loaded
            }
        }
        is Either.Left -> {
            ErrorView(
                error = (viewModel.uiStateConsents.value.result as Either.Left).leftValue,
                onRetry = {
                    viewModel.loadConsents()
                }
            )
        }
    }

    when (viewModel.fanMeConsents.value.result) {
        is Either.Right -> {
            (viewModel.fanMeConsents.value.result as Either.Right).value?.let { consents ->
                LaunchedEffect(key1 = Unit) {
                    // `filterConsents` picks which consents to display. For example, if it returns
                    // three, they are appended for the drawer to show. If it returns none and
                    // `finishIfEmpty` is true, the screen exits. If it returns none and
                    // `finishIfEmpty` is false, an empty list stays on screen.
                    val selectedConsents = viewModel.filterConsents(consents)
                    if (selectedConsents.isNotEmpty()) {
                        mapSelectConsents.addAll(selectedConsents)
                    } else {
                        if (finishIfEmpty) {
                            onClickConfirm()
                        }
                    }
                }
            }
        }

        is Either.Left -> {
            // Clears the shared loading flag, which the progress check below also reads, so the
            // overlay does not stay over the error view.
            viewModel.loading.value = false
            val error = (viewModel.fanMeConsents.value.result as Either.Left).leftValue
            // Offline errors use the `ErrorView` overload that takes the snackbar host; all other
            // errors use the plain one. Both retry through `reloadFanMeConsents`.
            if (error is UiError.OfflineError)
                ErrorView(
                    error,
                    snackbarHostState,
                    onRetry = {
                        viewModel.reloadFanMeConsents()
                    }
                )
            else {
                ErrorView(
                    error = error,
                    onRetry = {
                        viewModel.reloadFanMeConsents()
                    }
                )
            }
        }
    }

    // Follows the same steps as the fan branch, but with no offline case, and it retries through
    // `loadGuestConsents`.
    when (viewModel.guestConsents.value.result) {
        is Either.Right -> {
            (viewModel.guestConsents.value.result as Either.Right).value?.let { consents ->
                LaunchedEffect(key1 = Unit) {
                    val selectedConsents = viewModel.filterConsents(consents)
                    if (selectedConsents.isNotEmpty()) {
                        mapSelectConsents.addAll(selectedConsents)
                    } else {
                        if (finishIfEmpty) {
                            onClickConfirm()
                        }
                    }
                }
            }
        }

        is Either.Left -> {
            viewModel.loading.value = false
            ErrorView(
                error = (viewModel.guestConsents.value.result as Either.Left).leftValue,
                onRetry = {
                    viewModel.loadGuestConsents()
                }
            )
        }
    }

    // Outcome of saving guest consents. A non-null success exits the screen. Any error other than
    // `DspError` also exits through `onClickConfirm`, so `DspError` is the only case that keeps
    // the user here.
    when (viewModel.putGuest.value.result) {
        is Either.Right -> {
            if (((viewModel.putGuest.value.result as Either.Right).value) != null) {
                LaunchedEffect(key1 = null) { onClickConfirm() }
            }
        }

        is Either.Left -> {
            val error = (viewModel.putGuest.value.result as Either.Left).leftValue
            if (error is UiError.DspError)
                coroutineScope.launch { }
            else
                LaunchedEffect(key1 = null) { onClickConfirm() }
        }
    }

    // Outcome of saving fan consents. Success exits. `OfflineError` shows an error through the
    // snackbar host and stays. `DspError` stays with no message. Any other error exits the screen.
    when (viewModel.putFanMeConsents.value.result) {
        is Either.Right -> {
            if ((viewModel.putFanMeConsents.value.result as Either.Right).value != null) {
                LaunchedEffect(key1 = null) { onClickConfirm() }
            }
        }

        is Either.Left -> {
            val error = (viewModel.putFanMeConsents.value.result as Either.Left).leftValue
            if (error is UiError.OfflineError)
                ErrorView(
                    error,
                    snackbarHostState,
                    onRetry = {}
                )
            else if (error !is UiError.DspError)
                LaunchedEffect(key1 = null) { onClickConfirm() }
        }
    }

    // When policy data arrives, its description is stored and the bottom sheet is shown. `show()`
    // suspends, so it is launched in the remembered scope. A `Left` result is ignored.
    when (viewModel.privacyPolicy.value.result) {
        is Either.Right -> {
            (viewModel.privacyPolicy.value.result as Either.Right).value?.let {
                LaunchedEffect(key1 = null) {
                    showTitleDrawer.value = it.description
                    coroutineScope.launch { sheetState.show() }
                }
            }
        }

        is Either.Left -> Unit
    }

    Scaffold(
        topBar = {
        },
        backgroundColor = appColors().background.primary
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // This is the only weighted child of the column, so it gets all height left over after
            // the fixed-height button area, and the consent list scrolls inside it.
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
                        if (showDrawer.value)
                            Box(modifier = Modifier.padding(16.dp, 24.dp)) {
                                // Flipping the switch stores the new position and asks
                                // `selectAllConsents` to apply that checked value across the
                                // shared list.
                                SwitchSelectAllButton(showSwitchAll.value) { checked ->
                                    showSwitchAll.value = checked
                                    viewModel.selectAllConsents(mapSelectConsents, checked)
                                }
                            }

                        // The login flag falls back to false when `isLoggedIn()` returns null. The
                        // last two lambdas report whether select-all should appear and forward
                        // single-consent changes to `updateConsent`.
                        ConsentsSwitchDrawer(
                            mapSelectConsents,
                            false,
                            viewModel.isLoggedIn() ?: false,
                            { showDrawer.value = it },
                            { consent -> viewModel.updateConsent(mapSelectConsents, consent) },
                        )
                    }
                }
            }

            DisplaySaveChangesPrivacyPolicy(
                Modifier.height(if (finishIfEmpty) 100.dp else 180.dp),
                finishIfEmpty,
                stringResource(id = R.string.confirm),
                {},
                {
                    // `saveConsents` runs only after `hasRequiredConsents` accepts the current
                    // list; otherwise the consent-required alert below opens and the selection is
                    // kept.
                    if (viewModel.hasRequiredConsents(mapSelectConsents)) {
                        viewModel.saveConsents(mapSelectConsents)
                    } else {
                        showConsentRequiredError.value = true
                    }
                },
                { viewModel.onCancel() },
                { showPrivacyPolicy.value = true },
                { onClickTermConditions(viewModel.termsAndConditionsUrl) }
            )
        }
        // The policy text is fetched inside `runBlocking`, so composition waits until
        // `getPrivacyPolicyText` returns; a null result becomes an empty string. Dismissing clears
        // the flag, which removes the layer.
        if (showPrivacyPolicy.value) {
            privacyPolicySecondLayer(
                runBlocking { viewModel.getPrivacyPolicyText() } ?: "",
                { showPrivacyPolicy.value = false })
        }
    }
    // Declared after the `Scaffold`, so the overlay draws on top. It appears when any of the five
    // tracked states is loading or the shared flag is set. The `privacyPolicy` and
    // `clearCredentials` states are not part of this check.
    if (viewModel.putFanMeConsents.value.isLoading ||
        viewModel.putGuest.value.isLoading ||
        viewModel.uiStateConsents.value.isLoading ||
        viewModel.fanMeConsents.value.isLoading ||
        viewModel.guestConsents.value.isLoading ||
        viewModel.loading.value
    )
        ProgressBarFullScreen()

    // The dialog is always composed, and `visible` decides whether it shows. Both dismiss and
    // confirm just clear the flag, leaving the user on the screen to change their selection.
    GenericAlertDialog(
        stringResource(id = R.string.dp_button_accept),
        title = stringResource(id = R.string.alert_title),
        textContent = stringResource(id = R.string.consent_required_error),
        visible = showConsentRequiredError.value,
        onDismiss = {
            showConsentRequiredError.value = false
        },
        onConfirm = {
            showConsentRequiredError.value = false
        })
}
