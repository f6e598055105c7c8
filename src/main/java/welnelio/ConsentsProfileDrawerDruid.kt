/*
 * Renders the consent editing screen of a profile drawer. It reads several view-model states and
 * turns them into error views, snackbars, a progress overlay or navigation, and it lets the user
 * switch consents and save them. Consents loaded for a signed-in fan or for a guest are copied
 * into two lists: a Compose state list that the switches edit, and a plain baseline list used to
 * detect unsaved changes. Saving sends accepted and rejected ids through the fan call or the guest
 * call, depending on whether a guest token exists, unless a mandatory consent is still off. A
 * loaded fan user triggers clearCredentials, and the success of that call then invokes
 * onClickToHome.
 */
package welnelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.ui.buttons.ButtonSaveChanges
import app.ui.components.GenericAlertDialog
import app.ui.components.ProgressBarModule
import app.profile.consents.SwitchSelectAllButton
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import consent.ConsentsSwitchDrawer
import consents.Consent
import consents.withIsConsent
import kotlinx.coroutines.launch

@Composable
fun ConsentsProfileDrawerDruid(
    snackbarHostState: SnackbarHostState,
    isGuest: Boolean,
    isSaveEnabled: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    viewModel: WelneLioViewModel = hiltViewModel(),
    sheetState: ModalBottomSheetState?,
    modifier: Modifier
) {
    GetConsentsToFanMeOrGuest(
        modifier = modifier,
        viewModel = viewModel,
        isGuest = isGuest,
        isSaveEnabled = isSaveEnabled,
        onClickToHome = onClickToHome,
        onClickToEditProfile = onClickToEditProfile,
        sheetState = sheetState,
        snackbarHostState = snackbarHostState
    )

    // The progress overlay is drawn after the content so it sits on top. It shows while any of the
    // five request states is loading, or while hasSessionState is true; the drawer callback and
    // the load errors below also change that flag.
    if (
        viewModel.uiState.value.loading ||
        viewModel.fanMeConsentsState.value.loading ||
        viewModel.guestConsentsState.value.loading ||
        viewModel.putConsentsState.value.loading ||
        viewModel.putFanMeConsentsState.value.loading ||
        viewModel.hasSessionState.value
    ) {
        ProgressBarModule(Theme.colors.background.primary)
    }
}


@Composable
fun GetConsentsToFanMeOrGuest(
    modifier: Modifier,
    viewModel: WelneLioViewModel,
    isGuest: Boolean,
    isSaveEnabled: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    sheetState: ModalBottomSheetState?,
    snackbarHostState: SnackbarHostState,
) {
    val handledErrors = remember { mutableStateMapOf<String, Boolean>() }

    val scope = rememberCoroutineScope()

    val isChecked = remember { mutableStateOf(false) }
    // isChecked2 is set by the drawer and decides whether the select-all switch is shown;
    // isChecked holds that switch's own on/off value.
    val isChecked2 = remember { mutableStateOf(false) }
    // dpData2 is the editable copy that the switches render; because it is a snapshot state list,
    // replacing an element recomposes the drawer.
    val dpData2 = remember { mutableStateListOf<Consent>() }
    val showConsents = remember { mutableStateOf(true) }

    // Baseline of the last loaded consents, kept in the same order as dpData2. It is a plain list,
    // so writing to it never causes recomposition, and the toggle handlers look up indices in it.
    val dpDataAuxiliar2 = remember { ArrayList<Consent>() }

    val hasChanges = remember { mutableStateOf(false) }

    viewModel.loggedInFlow.collectAsState()

    val clearChildState = viewModel.clearCredentialsState.value
    val showLogoutPopup = remember { mutableStateOf(false) }
    // remember runs onClickToHome once, when the success branch first enters composition, so later
    // recompositions with the same state do not navigate again.
    when (val onChildSuccess = clearChildState.clearCredentials) {
        is Either.Right -> onChildSuccess.value?.let { response ->
            remember { onClickToHome() }
        }

        is Either.Left ->
            ShowSnackbarMessage(
                snackbarHostState = snackbarHostState,
                stringResource(R.string.error_unknown_text)
            ) {}
    }

    val putConsentsState = viewModel.putConsentsState.value

    when (val onChildState = putConsentsState.result) {
        is Either.Right -> onChildState.value?.let {
            handledErrors.clear()
        }
        is Either.Left -> {
            // A DspError opens the bottom sheet only once: showConsents turns false after the
            // first show, so coroutines launched by later recompositions do nothing.
            when (onChildState.leftValue) {
                is UiError.DspError -> { scope.launch { if (showConsents.value) { sheetState?.show(); showConsents.value = false } } }
                else -> {}
            }
            // After any failed guest save, handledErrors is cleared and the guest consents are
            // reloaded once while this branch stays in composition. The reload resets the switches
            // to the server values through the guest-load branch below.
            remember {
                handledErrors.clear()
                viewModel.loadGuestConsents()
            }
        }
    }

    val putFanMeConsentsState = viewModel.putFanMeConsentsState.value

    when (val onChildState = putFanMeConsentsState.putFanMeConsents) {
        is Either.Right -> onChildState.value?.let {
            handledErrors.clear()
        }
        is Either.Left -> {
            // Offline failures show an error whose retry calls clearCredentials rather than
            // repeating the save.
            when (val error = onChildState.leftValue) {
                is UiError.OfflineError -> { ErrorView(error = error, state = snackbarHostState, onRetry = { viewModel.clearCredentials() }) }
                else -> {
                    if (error is UiError.DspError) { scope.launch { if (showConsents.value) { sheetState?.show(); showConsents.value = false } } }
                    remember {
                        handledErrors.clear()
                        // Fan consents are reloaded only when hasGuestToken returns true; false or
                        // null skips the reload.
                        if (viewModel.hasGuestToken() == true) viewModel.viewModelScope.launch {
                            viewModel.getFanMeConsents()
                        }
                    }
                }
            }
        }
    }

    val uiState = viewModel.uiState.value

    when (val error = uiState.consents) {
        is Either.Right -> {}
        is Either.Left -> {
            // A failure to load the general consents only shows an error, and its retry calls
            // getConsents again.
            ErrorView(
                error = error.leftValue,
                onRetry = { viewModel.viewModelScope.launch {
                    viewModel.getConsents()
                } })
        }
    }

    val uiFanMeState = viewModel.fanMeConsentsState.value
    val hasSession = viewModel.hasSessionState

    when (val data = uiFanMeState.fanMeConsents) {
        is Either.Right -> {
            data.value?.let { data ->
                LaunchedEffect(data) {
                    dpData2.clear()
                    dpData2.addAll(viewModel.applyConsents(data))
                    dpDataAuxiliar2.clear()
                    dpDataAuxiliar2.addAll(dpData2)
                }
            }
        }

        is Either.Left -> {
            // A load error clears the session flag, so the overlay does not stay on while the
            // error is shown.
            hasSession.value = false
            when (val error = data.leftValue) {
                is UiError.OfflineError -> { ErrorView(error = error, state = snackbarHostState, onRetry = { viewModel.clearCredentials() }) }
                else -> { ErrorView(error, onRetry = { if (viewModel.hasGuestToken() == true) viewModel.viewModelScope.launch {
                    viewModel.getFanMeConsents()
                } }) }
            }
        }
    }

    val uiGuestState = viewModel.guestConsentsState.value
    when (val data = uiGuestState.guestConsents) {
        is Either.Right -> {
            data.value?.let { data ->
                LaunchedEffect(data) {
                    dpData2.clear()
                    dpData2.addAll(viewModel.applyConsents(data))
                    dpDataAuxiliar2.clear()
                    dpDataAuxiliar2.addAll(viewModel.applyConsents(data))
                }
            }
        }

        is Either.Left -> {
            hasSession.value = false
            ErrorView(data.leftValue, onRetry = { viewModel.loadGuestConsents() })
        }
    }

    val fanMeState = viewModel.fanMeState.value
    // A loaded fan user triggers clearCredentials once per response. Its success is handled by the
    // clearCredentials branch above, which navigates home.
    when (val result = fanMeState.fanUser) {
        is Either.Right -> result.value?.let { fanMeResponse ->
            LaunchedEffect(fanMeResponse) { viewModel.clearCredentials() }
        }
        is Either.Left -> ShowSnackbarMessage(
            snackbarHostState = snackbarHostState,
            stringResource(R.string.error_unknown_text)
        ) {}
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // As the only weighted child, this box takes all the height left after the save button is
        // measured, so the list scrolls while the button stays visible.
        Box(modifier = Modifier.weight(0.7f)) {

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                if (isChecked2.value) {
                    run {
                        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                            SwitchSelectAllButton(checked = isChecked.value) {
                                // Turning the switch on marks every consent as accepted, by index;
                                // turning it off leaves the current choices unchanged.
                                isChecked.value = !isChecked.value

                                if (isChecked.value) {
                                    val dpDataFinalList = mutableMapOf<String, Boolean>()
                                    for (item in dpData2) {
                                        if (item.isConsent.not()) {
                                            dpDataFinalList[item.id] = true
                                        }
                                    }

                                    // The loop uses the baseline only for its indices, so it
                                    // relies on dpData2 and the baseline having the same size. For
                                    // example, three consents with one off become three on, and
                                    // hasChanges turns true because one of them now differs from
                                    // the baseline.
                                    dpDataAuxiliar2.forEachIndexed { index, consent ->
                                        dpData2[index] =
                                            dpData2[index].withIsConsent(isConsentParam = true)
                                    }

                                    hasChanges.value =
                                        hasConsentChanges(dpData2, dpDataAuxiliar2)
                                }
                            }
                        }
                    }
                }

                // The select-all control is offered only when the session's guest has accepted the
                // privacy policy; a missing guest counts as not accepted.
                val isPrivacyAccepted = viewModel.session.guest?.isPrivacyPolicyAccepted ?: false

                ConsentsSwitchDrawer(
                    consents = dpData2,
                    hideAccepted = false,
                    showSwitchAll = isPrivacyAccepted,
                    {
                        isChecked2.value = it
                    },
                    { toggledItem ->
                        var index = -1

                        // Finds the last baseline position with the toggled id and flips the
                        // element at that same position in dpData2. An unknown id leaves the list
                        // unchanged but still recomputes hasChanges.
                        for (i in dpDataAuxiliar2.indices) {
                            if (dpDataAuxiliar2[i].id == toggledItem.id) {
                                index = i
                            }
                        }

                        if (index != -1) {
                            dpData2[index] =
                                dpData2[index].withIsConsent(dpData2[index].isConsent.not())
                        }

                        hasChanges.value =
                            hasConsentChanges(dpData2, dpDataAuxiliar2)
                    },
                    {
                        hasSession.value = it
                    }
                )
            }
        }
        run {
            ButtonSaveChanges(
                isEnabled = isSaveEnabled,
                isDirty = hasChanges.value
            ) {

                // Any mandatory consent still switched off blocks the save and opens the
                // required-consent dialog instead. For example, a mandatory consent A that is off
                // plus an optional B that is on shows the dialog and sends nothing.
                val consentNotChecked = dpData2.find { !it.isConsent && it.mandatory }

                if (consentNotChecked == null) {
                    // With a guest token, the choices go to putFanMeConsents; otherwise they go to
                    // putGuestUser. Both receive the full split of dpData2 into accepted and
                    // rejected ids, not only the changed ones.
                    if (viewModel.hasGuestToken() == true) {
                        val accepted = acceptedConsentIds(dpData2)
                        val rejected = rejectedConsentIds(dpData2)

                        viewModel.viewModelScope.launch {
                            viewModel.putFanMeConsents(accepted, rejected)
                        }
                    } else {
                        val accepted = acceptedConsentIds(dpData2)
                        val rejected = rejectedConsentIds(dpData2)

                        viewModel.viewModelScope.launch {
                            viewModel.putGuestUser(accepted, rejected)
                        }
                    }
                } else {
                    showLogoutPopup.value = true
                }
            }
        }
    }

    // Both confirm and dismiss just hide the dialog; the user's choices stay in dpData2.
    GenericAlertDialog(
        textAccept = stringResource(id = R.string.dp_button_accept),
        title = stringResource(id = R.string.alert_title),
        textContent = stringResource(id = R.string.consent_required_error),
        visible = showLogoutPopup.value,
        onConfirm = { showLogoutPopup.value = false },
        onDismiss = { showLogoutPopup.value = false }
    )
}

/**
 * Returns true when any consent's isConsent differs from its baseline entry, matched by id. For
 * example, [x on, y off] against [x on, y on] gives true. The loop does not stop early, and on
 * duplicate ids the last baseline entry wins. An id missing from the baseline makes last throw
 * NoSuchElementException, and two empty lists give false.
 */
fun hasConsentChanges(generalConsents: List<Consent>, auxiliarConsents: List<Consent>): Boolean {
    var hasChanges = false

    for (data in generalConsents) {
        val auxiliarItem = auxiliarConsents.last { it.id == data.id }
        if (data.isConsent != auxiliarItem.isConsent) {
            hasChanges = true
        }
    }

    return hasChanges
}

/**
 * Collects the ids of consents that are on, in list order; for example, [a on, b off, c on] gives
 * [a, c]. An empty input returns an empty list.
 */
fun acceptedConsentIds(consents: List<Consent>): ArrayList<String> {
    val ids : ArrayList<String> = arrayListOf()
    if (consents.isNotEmpty()) {
        for (data in consents) {
            if (data.isConsent) {
                ids.add(data.id)
            }
        }
    }
    return ids
}


/**
 * The complement of acceptedConsentIds: the ids of consents that are off, in list order, so [a on,
 * b off, c on] gives [b]. Each id lands in exactly one of the two lists.
 */
fun rejectedConsentIds(consents: List<Consent>): ArrayList<String> {
    val ids : ArrayList<String> = arrayListOf()
    if (consents.isNotEmpty()) {
        for (data in consents) {
            if (data.isConsent.not()) {
                ids.add(data.id)
            }
        }
    }
    return ids
}
