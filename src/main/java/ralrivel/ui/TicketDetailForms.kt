package ralrivel.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.config.LoginConfig
import app.either.getOrNull
import app.form.Configuration
import app.form.Question
import app.ralrivel.model.TicketStatus
import validation.InputFormWrapper
import ralrivel.RalriVelAvet

/** The ticket detail screen as its route wrapper calls it: the pass and the game's ticket, back and the pass screen's action. */
@Composable
fun TicketDetailScreen(
    ralriVel: String,
    ticket: String,
    snackbarState: SnackbarHostState,
    navController: NavController,
    dismissScreen: () -> Unit,
    showQR: (String) -> Unit,
) = TicketDetailScreen(ralriVel, ticket, hiltViewModel(), snackbarState, navController, dismissScreen, showQR)

/** The transfer form as the screen calls it; the form's six answers are handed to onSubmit in form order. */
@JvmName("bookTicketDrawerSubmit")
@Composable
fun BookTicketDrawer(
    modifier: Modifier,
    eventName: String,
    status: String,
    dateTime: String,
    ralriVelId: String,
    eventId: String,
    viewModel: TicketDetailViewModel,
    snackbarHostState: SnackbarHostState,
    inputQuestionsFormat: List<Question>,
    onSubmit: (Any?) -> Unit,
    customApiValue: RalriVelAvet?,
) = BookTicketDrawer(modifier, eventName, status, dateTime, ralriVelId, eventId, viewModel, snackbarHostState, inputQuestionsFormat,
    onSendForm = { answers: ArrayList<InputFormWrapper> -> onSubmit(ArrayList(answers.map { it.value })) }, ralriVel = customApiValue)

@JvmName("displaySnackbarMessagesMail")
@Composable
fun DisplaySnackbarMessages(snackbarHostState: SnackbarHostState, status: String, customMailInput: String?, ticketDetailViewModel: TicketDetailViewModel) =
    DisplaySnackbarMessages(snackbarHostState, ticketStatus = status, data = customMailInput ?: "", viewModel = ticketDetailViewModel)

/** One question of the transfer form: its id, the key it is sent under (its type), one text for name, label and placeholder, its position. */
fun Question.withFields(
    uniqueId: String,
    fieldBackId: String,
    fieldName: String,
    fieldLabel: String,
    fieldPlaceholder: String,
    fieldNumber: Int,
    configuration: Configuration,
) = withFields(uniqueId, fieldBackId, fieldName, fieldLabel, fieldPlaceholder, fieldNumber, configuration)

/** The pass settings under the products' login config, as the screen reads them (configState.value.configuration.value). */
class TicketConfigState(val configuration: State<LoginConfig?>)

val TicketDetailViewModel.configState: State<TicketConfigState>
    get() = derivedStateOf { TicketConfigState(derivedStateOf { productsState.value.products.getOrNull() }) }

/** The states of the game's ticket (its status and game), of giving it to the club (action), of recovering it (update) and of booking it for a companion (transfer). */
val TicketDetailViewModel.actionState get() = giveTicketState
val TicketDetailViewModel.updateState get() = recoverTicketState
val TicketDetailViewModel.transferState get() = bookTicketState
val RalriVelViewModel2.UiTicketStatusState.isLoading get() = loading
val RalriVelViewModel2.UiTicketStatusState.result get() = ralriVelTicket
val RalriVelViewModel2.UiGiveTicketState.isLoading get() = loading
val RalriVelViewModel2.UiRecoverTicketState.isLoading get() = loading
val RalriVelViewModel2.UiBookTicketState.isLoading get() = loading
val RalriVelViewModel2.UiBookTicketState.result get() = bookTicketResultStore
val RalriVelViewModel2.UiLocalTicketState.ticketResend get() = ticket

/** Retry of the ticket's load after an error. */
class PassDetailsActionLambda(private val viewModel: TicketDetailViewModel, private val ralriVelId: String, private val ticketId: String) : () -> Unit {
    override fun invoke() = viewModel.loadRalriVelTicket(ralriVelId, ticketId)
}

/** Back from the transfer form returns to the ticket unless the ticket is already given; otherwise leaves the screen. */
class ConfirmEditLambda(
    private val ticket: TicketStatus,
    private val viewModel: TicketDetailViewModel,
    private val onBack: () -> Unit,
    private val transferForm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (transferForm.value && ticket.status != "given_to_relative") {
            viewModel.bookTicketState.value = RalriVelViewModel2.UiBookTicketState()
            transferForm.value = false
        } else onBack()
    }
}

/** Opens the transfer form. */
class SetStateTrueLambda(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** Dismissing the transfer's error snackbar clears the loading flag behind it. */
class HideLoadingLambda(private val viewModel: TicketDetailViewModel) : () -> Unit {
    override fun invoke() = viewModel.setLoading(false)
}
