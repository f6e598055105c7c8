/*
 * Renders an editable list of consents for a profile and saves the user's choices. The loading
 * overlay shows while any load, save or submit flag is set. Both a fan-me (session) path and a
 * guest path load consents into two lists: generalConsents holds the edits and generalConsentsCopy
 * holds the last loaded or saved baseline. The Save button stays enabled only while the two lists
 * differ. On save, the accepted and rejected ids are sent through the session put when a session
 * exists, or the guest put otherwise. Each result branch reloads, resets the baseline or shows an
 * error.
 */
package app.profile.consents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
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
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import app.either.Either
import app.error.ui.ErrorView
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.ui.buttons.ButtonSaveChanges
import app.ui.components.GenericAlertDialog
import app.ui.components.ProgressBarModule
import consent.ConsentsSwitchDrawer
import consents.Consent
import consents.withIsConsent
import kotlinx.coroutines.launch

/**
 * Draws the consent content, then the progress overlay after it. The overlay appears while any of
 * six flags is true: five loading states and isSubmitting.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentsProfileDrawer(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    isFanMe: Boolean,
    isSaveVisible: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    viewModel: ConsentsDspViewModel = hiltViewModel(),
    modalBottomSheetState: ModalBottomSheetState?,
) {

    consentsFanMeOrGuest(
        modifier, viewModel, isSaveVisible, onClickToHome, modalBottomSheetState, snackbarHostState
    )

    // isSubmitting is also set by the switch-all callback in the drawer, so toggling it shows this
    // overlay too.
    if (viewModel.uiState.value.loading ||
        viewModel.fanMeConsentsState.value.loading ||
        viewModel.guestConsentsState.value.loading ||
        viewModel.putConsentsState.value.loading ||
        viewModel.putFanMeConsentsState.value.loading ||
        viewModel.isSubmitting.value
    ) {
        ProgressBarModule(Theme.colors.background.primary)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun consentsFanMeOrGuest(
    modifier: Modifier,
    viewModel: ConsentsDspViewModel,
    isSaveVisible: Boolean,
    onClickToHome: () -> Unit,
    modalBottomSheetState: ModalBottomSheetState?,
    snackbarHostState: SnackbarHostState
) {

    // para permanencia de datos
    val map = remember { mutableStateMapOf<String, Boolean>() }
    val coroutineScope = rememberCoroutineScope()

    val isSelectAllChecked = remember { mutableStateOf(false) }
    var isSwitchDrawerOpen = remember { mutableStateOf(false) }

    val generalConsents = remember { mutableStateListOf<Consent>() }
    // Lets a DspError open the bottom sheet at most once while this composable stays in
    // composition; after the first show it stays false.
    var showBottomSheet = remember { mutableStateOf(true) }
    val generalConsentsCopy = remember { mutableListOf<Consent>() }
    val hasChanges = remember { mutableStateOf(false) }

    viewModel.refreshFlow.collectAsState()

    val showConsentRequiredDialog = remember { mutableStateOf(false) }

    when (val clearCredentialsState = viewModel.clearCredentialsState.value.clearCredentials) {
        is Either.Left -> {
            ShowSnackbarMessage(
                snackbarHostState, stringResource(R.string.error_unknown_text)
            ) {}
        }

        is Either.Right -> {
            // remember with no keys runs its block only on the first composition of this branch,
            // so navigation happens once rather than on every recomposition.
            clearCredentialsState.value?.let {
                remember {
                    onClickToHome()
                }
            }
        }
    }

    when (val putConsentsState = viewModel.putConsentsState.value.result) {
        is Either.Left -> {
            // Only a DspError opens the sheet, but every Left clears the map and reloads guest
            // consents. That reload is wrapped in remember, so it runs once while the branch stays
            // composed.
            if (putConsentsState.leftValue is UiError.DspError) {
                coroutineScope.launch {
                    if (showBottomSheet.value) {
                        modalBottomSheetState?.show()
                        showBottomSheet.value = false
                    }
                }
            }
            remember {
                map.clear()
                viewModel.loadGuestConsents()
            }
        }

        is Either.Right -> {
            putConsentsState.value?.let {
                map.clear()
                // Keyed on the saved value, this effect turns the current edits into the new
                // baseline and resets hasChanges, which disables Save until the user edits again.
                LaunchedEffect(it) {
                    generalConsentsCopy.clear()
                    generalConsentsCopy.addAll(generalConsents)
                    hasChanges.value = false
                }
            }
        }
    }


    when (val putFanConsentsState = viewModel.putFanMeConsentsState.value.putFanMeConsents) {
        is Either.Left -> {
            // An offline failure shows an ErrorView whose retry clears credentials instead of
            // repeating the save.
            if (putFanConsentsState.leftValue is UiError.OfflineError) {
                ErrorView(
                    error = putFanConsentsState.leftValue as UiError.OfflineError,
                    state = snackbarHostState,
                    onRetry = {
                        viewModel.clearCredentials()
                    }
                )
            } else {
                if (putFanConsentsState.leftValue is UiError.DspError) {
                    coroutineScope.launch {
                        if (showBottomSheet.value) {
                            modalBottomSheetState?.show()
                            showBottomSheet.value = false
                        }
                    }
                }

                // Runs once per entry into this branch, as in the guest branch, so a failed save
                // reloads the fan-me consents from the server.
                remember {
                    map.clear()
                    viewModel.loadFanMeConsents()
                }
            }
        }

        is Either.Right -> {
            putFanConsentsState.value?.let {
                map.clear()
            }
        }
    }

    when (val consentsState = viewModel.uiState.value.consents) {
        is Either.Left -> {
            ErrorView(error = consentsState.leftValue) {
                // The retry runs in viewModelScope rather than the composition scope, so it keeps
                // running if this composable leaves composition.
                viewModel.viewModelScope.launch {
                    GetConsentsCoroutine(viewModel).run()
                }
            }
        }

        is Either.Right -> {
            // no required here
        }
    }

    when (val getFanMeState = viewModel.fanMeConsentsState.value.fanMeConsents) {
        is Either.Left -> {
            val error = getFanMeState.leftValue
            // Resets the submitting flag so the overlay does not stay up over the error.
            viewModel.isSubmitting.value = false
            if (error is UiError.OfflineError) {
                ErrorView(error,
                    state = snackbarHostState,
                    onRetry = {
                        viewModel.clearCredentials()
                    })
            } else {
                ErrorView(error) {
                    viewModel.loadFanMeConsents()
                }
            }
        }

        is Either.Right -> {
            getFanMeState.value?.let { cb ->
                LaunchedEffect(cb) {
                    // Both lists are filled from the same merged result, so they start equal and
                    // in the same order. The index lookups in the drawer callbacks depend on this
                    // matching order.
                    generalConsents.clear()
                    generalConsents.addAll(viewModel.mergeConsents(cb))
                    generalConsentsCopy.clear()
                    generalConsentsCopy.addAll(generalConsents)
                }
            }
        }
    }

    when (val getConsentsState = viewModel.guestConsentsState.value.guestConsents) {
        is Either.Left -> {
            viewModel.isSubmitting.value = false
            ErrorView(
                error = getConsentsState.leftValue
            ) {
                viewModel.loadGuestConsents()
            }
        }

        is Either.Right -> {
            getConsentsState.value?.let { cb ->
                LaunchedEffect(cb) {
                    generalConsents.clear()
                    generalConsents.addAll(viewModel.mergeConsents(cb))
                    generalConsentsCopy.clear()
                    // mergeConsents is called twice on the same result. The copy must match
                    // generalConsents element for element for the index-based edits and change
                    // checks to line up.
                    generalConsentsCopy.addAll(viewModel.mergeConsents(cb))
                }

            }
        }
    }

    when (val getFanMeState = viewModel.fanMeState.value.fanUser) {
        is Either.Left -> {
            ShowSnackbarMessage(
                snackbarHostState, stringResource(R.string.error_unknown_text)
            ) {}
        }

        is Either.Right -> {
            getFanMeState.value?.let {
                // Runs once per distinct fan user value; a new value starts the effect again.
                LaunchedEffect(it) {
                    viewModel.clearCredentials()
                }
            }
        }
    }


    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        // This Box is the only weighted child, so it takes all the height left after the Save
        // button, whatever the weight value.
        Box(modifier = Modifier
            .weight(0.7f)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            ) {

                if (isSwitchDrawerOpen.value) {
                    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                        // Only switching on changes the consents. Switching off just flips the
                        // switch state and leaves each consent as it is. For example, with
                        // consents [a:on, b:off, c:off], switching on sets all three on, and
                        // hasChanges becomes true because b and c differ from the baseline.
                        SwitchSelectAllButton(isSelectAllChecked.value) {
                            isSelectAllChecked.value = !isSelectAllChecked.value
                            if (isSelectAllChecked.value) {
                                val updatedConsents = mutableMapOf<String, Boolean>()

                                generalConsents.forEachIndexed { _, consent ->
                                    if (!consent.isConsent) {
                                        updatedConsents[consent.id] = true
                                    }
                                }

                                for (index in generalConsentsCopy.indices) {
                                    generalConsents[index] =
                                        generalConsents[index].withIsConsent(true)
                                }

                                hasChanges.value =
                                    hasConsentChanges(generalConsents, generalConsentsCopy)
                            }
                        }
                    }
                }

                // The switch-all control is offered only when the session's guest has accepted the
                // privacy policy. A missing guest counts as not accepted.
                val checkBoxConsent =
                    viewModel.session.guest?.isPrivacyPolicyAccepted ?: false

                ConsentsSwitchDrawer(consents = generalConsents,
                    hideAccepted = false,
                    showSwitchAll = checkBoxConsent,
                    showSwitchAllSelected = {
                        isSwitchDrawerOpen.value = it
                    },
                    onConsentChanged = { consent ->
                        val index = generalConsentsCopy.indexOfLast { it.id == consent.id }
                        if (index != -1) {
                            // The index is found by id in the copy and then applied to
                            // generalConsents. This relies on both lists sharing the same order
                            // and length. If the id is missing, the value is left unchanged, but
                            // hasChanges is still recomputed.
                            generalConsents[index] =
                                generalConsents[index].withIsConsent(!generalConsents[index].isConsent)
                        }
                        hasChanges.value = hasConsentChanges(generalConsents, generalConsentsCopy)
                    }, onSwitchAllChanged = {
                        viewModel.isSubmitting.value = it
                    })
            }
        }

        // A mandatory consent left off blocks any save and opens the required-consent dialog
        // instead.
        ButtonSaveChanges(isSaveVisible, hasChanges.value, onSavePressed = {
            val mandatoryNotAccepted =
                generalConsents.firstOrNull { !it.isConsent && it.mandatory }

            if (mandatoryNotAccepted != null) {
                showConsentRequiredDialog.value = true
            } else {
                // A hasSession() result of false or null both take the guest path. Both paths send
                // the accepted ids as consentIds and the rejected ids as guestConsentIds.
                if (viewModel.hasSession() == true) {
                    viewModel.viewModelScope.launch {
                        PutFanMeConsentsCoroutine(
                            viewModel, consentIds = acceptedConsentIds(generalConsents),
                            guestConsentIds = rejectedConsentIds(generalConsents)
                        ).run()
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        PutGuestUserCoroutine(
                            viewModel, consentIds = acceptedConsentIds(generalConsents),
                            guestConsentIds = rejectedConsentIds(generalConsents)
                        ).run()
                    }

                }
            }
        })
    }

    // The dialog closes the same way on confirm and on dismiss. Neither choice changes the
    // consents or starts a save.
    GenericAlertDialog(
        textAccept = stringResource(R.string.dp_button_accept),
        title = stringResource(R.string.alert_title),
        textContent = stringResource(R.string.consent_required_error),
        visible = showConsentRequiredDialog.value,
        onDismiss = { showConsentRequiredDialog.value = false },
        onConfirm = { showConsentRequiredDialog.value = false })
}

/**
 * Returns true if any consent's isConsent differs from the entry with the same id in the second
 * list. It scans every item with no early exit. When ids repeat, last picks the final match. It
 * throws NoSuchElementException if an id in the first list is absent from the second. Example:
 * [a:on, b:off] against [a:on, b:on] gives true because b differs.
 */
fun hasConsentChanges(
    generalConsents: List<Consent>,
    auxiliarConsents: List<Consent>
): Boolean {
    var hasChanges = false
    generalConsents.forEach { generalConsentItem ->
        val auxiliarConsent = auxiliarConsents.last { it.id == generalConsentItem.id }
        if (generalConsentItem.isConsent != auxiliarConsent.isConsent) {
            hasChanges = true
        }
    }
    return hasChanges
}

fun acceptedConsentIds(consents: List<Consent>): ArrayList<String> {
    val acceptedConsentIds = arrayListOf<String>()
    // The list parameter is non-null, so this check only guards the empty case, and both branches
    // return the same list. Example: [a:on, b:off, c:on] gives [a, c].
    return if (!consents.isNullOrEmpty()) {
        consents.forEach {
            if (it.isConsent) {
                acceptedConsentIds.add(it.id)
            }
        }
        acceptedConsentIds
    } else acceptedConsentIds
}

fun rejectedConsentIds(consents: List<Consent>): ArrayList<String> {
    val rejectedConsentIds = arrayListOf<String>()
    // Mirror of acceptedConsentIds with the test negated. Example: [a:on, b:off, c:on] gives [b].
    // Every id lands in exactly one of the two results.
    return if (!consents.isNullOrEmpty()) {
        consents.forEach {
            if (!it.isConsent) {
                rejectedConsentIds.add(it.id)
            }
        }
        rejectedConsentIds
    } else rejectedConsentIds
}

/**
 * The extension and the top-level function with a List parameter compile to the same JVM static
 * signature. The distinct JvmName avoids that clash.
 */
@JvmName("acceptedConsentIdsOf")
fun List<Consent>.acceptedConsentIds(): ArrayList<String> = acceptedConsentIds(this)

@JvmName("rejectedConsentIdsOf")
fun List<Consent>.rejectedConsentIds(): ArrayList<String> = rejectedConsentIds(this)
