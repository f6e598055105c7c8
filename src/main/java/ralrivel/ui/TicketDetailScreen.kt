/*
 * Shows one ticket: TicketDetailScreen starts the ticket and product loads once, then renders from
 * the view model's state holders as an error view with retry, a bare progress bar, or a Scaffold.
 * The Scaffold body is either the ticket detail drawer or a six-field transfer form. Which body
 * appears depends on a remembered boolean state. The status check writes that state, and the same
 * holder is passed to the back-button and detail-drawer objects. Separate loading states for
 * actions, updates and transfers swap the body for delayMessage. Apart from all of this, the view
 * model's isLoading flow drives an error snackbar.
 */
package ralrivel.ui

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.error.ui.ErrorView
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.ProgressBarModule
import ui.topappbar.BackTopBar
import app.form.TicketFormConfiguration
import app.form.Question
import unnamed.ColorHelper
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ui.theme.LocalColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Only the ticket result is folded. Its error side always gets a Scaffold with back bar and
 * ErrorView. Its value side gets a progress bar while loading, nothing when the value is null, and
 * otherwise the titled Scaffold.
 */
@Composable
fun TicketDetailScreen(
    ralriVelId: String,
    ticketId: String,
    viewModel: TicketDetailViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    onBack: () -> Unit,
    goToRalriVel: (String) -> Unit
) {
    // Both loads run only on the first composition
    remember {
        // Because remember takes no keys here, a different ralriVelId or ticketId passed into
        // the same composition does not reload the ticket.
        viewModel.loadRalriVelTicket(ralriVelId, ticketId)
    }
    remember {
        // Launched in viewModelScope rather than a composition scope, so leaving this screen does
        // not cancel it; only clearing the view model does.
        viewModel.viewModelScope.launch {
            viewModel.getProductsCoroutine()
        }
        // Makes the remembered value Unit instead of the launched Job, so the Job is kept nowhere
        // and nothing here can cancel it.
        Unit
    }

    // Holds the MutableState object itself, not a delegated Boolean, so it can be handed to
    // ConfirmEditLambda and SetStateTrueLambda. It survives recomposition but is not saved, so it
    // resets to false when the screen leaves composition.
    var isGiveTicketDataScreen = remember {
        mutableStateOf(false)
    }

    // This flag does not show a spinner; it only decides whether the error snackbar at the end is
    // shown.
    val isLoading by viewModel.isLoading.collectAsState()
    // May be null. Its customApiValue is passed on as both wallet and customApiValue, possibly as
    // null.
    val configuration = viewModel.configState.value.configuration.value
    // Runs on every recomposition. When configuration is null, the safe call yields null and
    // toString logs the text "null".
    Log.e("avet", configuration?.customApiValue.toString())
    // Navigates once when the loads mark the session expired (called in composition itself, it
    // navigated again on every recomposition, without end).
    if (viewModel.sessionExpired.value) {
        // Keyed on Unit, so it fires once while this branch stays composed. If sessionExpired goes
        // false and then true again, the effect leaves and re-enters composition and fires a
        // second time.
        LaunchedEffect(Unit) { goToRalriVel("SessionExpired") }
    }
    // The error side wins even while a load is in progress, because isLoading is only checked on
    // the value side.
    viewModel.ticketStatusState.value.result.fold({ error ->
        Scaffold(
            topBar = {
                BackTopBar(
                    title = stringResource(R.string.dp_ticket_details),
                    onBackClick = { onBack() }
                )
            },
            containerColor = LocalColors.current.backgroundProfileGradient1
        ) { padding ->
            Box(modifier = Modifier.padding(paddingValues = padding)) {
                // Retry gets the same view model and ids as the first load.
                ErrorView(
                    error = error,
                    retry = PassDetailsActionLambda(viewModel, ralriVelId, ticketId)
                )
            }
        }
    }, {
        // Drawn without a Scaffold, so there is no back bar during this load.
        if (viewModel.ticketStatusState.value.isLoading) {
            ProgressBarModule()
        } else {
            // A null value ends only this lambda. The isLoading snackbar below still runs.
            val resource = it ?: return@fold


            // Only the exact string given_to_relative selects the transfer title; any other
            // status, including unknown ones, gets the details title.
            val screenTitle = when (resource.status) {
                "given_to_relative" -> {
                    // Written during composition. Writing true again while already true changes
                    // nothing under the default equality policy, so it does not loop. Nothing here
                    // resets it to false when the status changes.
                    isGiveTicketDataScreen.value = true
                    stringResource(id = R.string.dp_transfer_ticket)
                }
                else -> {
                    stringResource(id = R.string.dp_ticket_details)
                }
            }

            // The back action receives the resolved ticket, the view model, onBack and the shared
            // flag holder.
            Scaffold(
                topBar = {
                    BackTopBar(
                        title = screenTitle,
                        onBackClick = ConfirmEditLambda(
                            resource,
                            viewModel,
                            onBack,
                            isGiveTicketDataScreen
                        )
                    )
                },
                containerColor = LocalColors.current.backgroundProfileGradient1
            ) { padding ->
                if (isGiveTicketDataScreen.value.not()) {
                    // Either of the two loading states replaces the drawer with the waiting
                    // message.
                    if (viewModel.actionState.value.isLoading || viewModel.updateState.value.isLoading) {
                        delayMessage()
                    } else {
                        // ticketId here is the game id from the resolved ticket, not the ticketId
                        // parameter. goBookTicket is remembered, so one instance holding the flag
                        // survives recomposition.
                        TicketDetailDrawer(
                            ralriVelId = ralriVelId,
                            ticketId = resource.game.id.toString(),
                            ticketName = resource.game.name,
                            ticketStatus = resource.status,
                            ticketDate = resource.game.date,
                            viewModel = viewModel,
                            snackbarHostState = snackbarHostState,
                            goBookTicket = remember { SetStateTrueLambda(isGiveTicketDataScreen) },
                            wallet = configuration?.customApiValue,
                            modifier = Modifier.padding(paddingValues = padding)
                        )
                    }
                } else {
                    // While the transfer is loading, the form is replaced by the waiting message.
                    if (viewModel.transferState.value.isLoading) {
                        delayMessage()
                    } else {
                        // The error side shows a snackbar unless the error is UiError.NoContent.
                        // The success side does nothing. The form below is drawn in every case.
                        viewModel.transferState.value.result.fold(
                            { error ->
                                if (error !is UiError.NoContent) {
                                    // Called during composition, so it stays on screen as long as
                                    // this error remains in transferState.
                                    ShowSnackbarMessage(
                                        snackbarHostState = snackbarHostState,
                                        message = error.message,
                                        type = SnackbarType.ERROR.key,
                                        onDismissed = HideLoadingLambda(viewModel)
                                    )
                                }
                            },
                            {}
                        )

                        // eventId is the game id, but onSubmit gets the ticketId parameter. The
                        // question list is rebuilt on every recomposition. Each entry uses
                        // fieldNumber equal to its uniqueId, 0 to 5, uses one string for name,
                        // label and placeholder, and passes the sample configuration through
                        // withoutMultiline.
                        BookTicketDrawer(
                            modifier = Modifier.padding(paddingValues = padding),
                            eventName = resource.game.name,
                            status = resource.status,
                            dateTime = resource.game.date,
                            ralriVelId = ralriVelId,
                            eventId = resource.game.id.toString(),
                            viewModel = viewModel,
                            snackbarHostState = snackbarHostState,
                            inputQuestionsFormat = arrayListOf(
                                Question.QuestionPreviews.sample().withFields(
                                    uniqueId = "0",
                                    fieldBackId = "name",
                                    fieldName = stringResource(R.string.first_name),
                                    fieldLabel = stringResource(R.string.first_name),
                                    fieldPlaceholder = stringResource(R.string.first_name),
                                    fieldNumber = 0,
                                    configuration = TicketFormConfiguration.withoutMultiline(
                                        TicketFormConfiguration.Previews.sample()
                                    )
                                ),
                                Question.QuestionPreviews.sample().withFields(
                                    uniqueId = "1",
                                    fieldBackId = "surname",
                                    fieldName = stringResource(R.string.surname),
                                    fieldLabel = stringResource(R.string.surname),
                                    fieldPlaceholder = stringResource(R.string.surname),
                                    fieldNumber = 1,
                                    configuration = TicketFormConfiguration.withoutMultiline(
                                        TicketFormConfiguration.Previews.sample()
                                    )
                                ),
                                Question.QuestionPreviews.sample().withFields(
                                    uniqueId = "2",
                                    fieldBackId = "documentNumber",
                                    fieldName = stringResource(R.string.dp_dni_label),
                                    fieldLabel = stringResource(R.string.dp_dni_label),
                                    fieldPlaceholder = stringResource(R.string.dp_dni_label),
                                    fieldNumber = 2,
                                    configuration = TicketFormConfiguration.withoutMultiline(
                                        TicketFormConfiguration.Previews.sample()
                                    )
                                ),
                                Question.QuestionPreviews.sample().withFields(
                                    uniqueId = "3",
                                    fieldBackId = "email",
                                    fieldName = stringResource(R.string.email),
                                    fieldLabel = stringResource(R.string.email),
                                    fieldPlaceholder = stringResource(R.string.email),
                                    fieldNumber = 3,
                                    configuration = TicketFormConfiguration.withoutMultiline(
                                        TicketFormConfiguration.Previews.sample()
                                    )
                                ),
                                Question.QuestionPreviews.sample().withFields(
                                    uniqueId = "4",
                                    fieldBackId = "confirm_email",
                                    fieldName = stringResource(R.string.dp_confirm_email),
                                    fieldLabel = stringResource(R.string.dp_confirm_email),
                                    fieldPlaceholder = stringResource(R.string.dp_confirm_email),
                                    fieldNumber = 4,
                                    configuration = TicketFormConfiguration.withoutMultiline(
                                        TicketFormConfiguration.Previews.sample()
                                    )
                                ),
                                Question.QuestionPreviews.sample().withFields(
                                    uniqueId = "5",
                                    fieldBackId = "phone",
                                    fieldName = stringResource(R.string.dp_phone),
                                    fieldLabel = stringResource(R.string.dp_phone),
                                    fieldPlaceholder = stringResource(R.string.dp_phone),
                                    fieldNumber = 5,
                                    configuration = TicketFormConfiguration.withoutMultiline(
                                        TicketFormConfiguration.Previews.sample()
                                    )
                                )
                            ),
                            onSubmit = InputsSubmitAction(viewModel, ralriVelId, ticketId),
                            customApiValue = configuration?.customApiValue,
                        )

                    }
                }

            }

        }
    })

    // Shown outside the fold, so it can appear over any branch. A null or empty errorMessage falls
    // back to the fixed text; for example, "" becomes null through ifEmpty, and the elvis then
    // picks the resource string.
    if (isLoading) {
        val message = viewModel.errorMessage?.ifEmpty { null }
            ?: stringResource(id = R.string.login_error_empty_text_first_attempt)
        // Dismissing calls setLoading(false), which drops this branch at the next recomposition.
        ShowSnackbarMessage(
            snackbarHostState = snackbarHostState,
            message = message,
            type = SnackbarType.ERROR.key,
            onDismissed = { viewModel.setLoading(false) }
        )
    }
}

/**
 * Used for the action, update and transfer loading states. It fills its parent and centres a
 * spinner above a waiting text.
 */
@Composable
fun delayMessage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 80dp slot keeps the text position the same whatever size the progress bar
        // draws.
        Box(
            modifier = Modifier.height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            ProgressBarModule()
        }
        // Full width with medium padding, so centred alignment wraps long translations inside the
        // screen edges.
        Text(
            text = stringResource(R.string.dp_action_delay),
            modifier = Modifier
                .fillMaxWidth()
                .padding(getSpacings().medium),
            color = ColorHelper.textColor(),
            textAlign = TextAlign.Center,
            style = getTypography().body
        )
    }
}
