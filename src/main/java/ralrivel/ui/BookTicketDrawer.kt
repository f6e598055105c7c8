/*
 * Renders a ticket detail screen whose layout branches on the ticket status string.
 * "given_to_relative" shows a companion form prefilled from the view model's ticket state and a
 * resend-email footer. "available" shows an empty transfer form that a footer button opens, and
 * any other status shows that form with no footer action. On first composition it starts two
 * fetches on the view model's scope, then reads their results from ticketState and
 * localTicketState. Local state links the parts: showBookingFormView opens and closes the form,
 * onMainButtonClicked enables snackbar messages once the view model reports invalid inputs, and
 * status takes updates pushed through statusSetter.
 */
package ralrivel.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.either.Either
import formmodel.FormQuestion
import validation.InputFormWrapper
import forms.BasicFormDrawer
import palette.footerBackgroundColor
import ralrivel.RalriVelAvet
import app.ui.components.ProgressBarModule
import app.form.Question
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import ui.theme.getColors
import ui.theme.getTypography
import java.util.ArrayList

/**
 * The suppression covers the remember blocks below, which return Unit because they are used to run
 * a launch once rather than to cache a value.
 */
@SuppressLint("RememberReturnType")
@Composable
fun BookTicketDrawer(
    modifier: Modifier,
    ticketName: String,
    ticketStatus: String,
    ticketDate: String,
    ralriVelId: String,
    ticketId: String,
    ticketDetailViewModel: TicketDetailViewModel,
    snackbarHostState: SnackbarHostState,
    questions: List<Question>,
    onSendForm: (ArrayList<InputFormWrapper>) -> Unit,
    ralriVel: RalriVelAvet?
){
    // Load the ticket data only on the first composition
    remember {
        // remember with no keys runs this block on the first composition only, and recompositions
        // reuse the cached Unit, so the fetch is not relaunched. The job lives in viewModelScope,
        // so leaving the composition does not cancel it.
        ticketDetailViewModel.viewModelScope.launch {
            ticketDetailViewModel.fetchTicket(ralriVelId, ticketId)
        }
        Unit
    }
    remember {
        ticketDetailViewModel.viewModelScope.launch {
            // toInt throws NumberFormatException when ticketId is not a decimal integer. This
            // fetch and the one above run as separate coroutines with no ordering between them.
            ticketDetailViewModel.fetchLocalTicket(ticketId.toInt())
        }
        Unit
    }
    // Seeded from the parameter once. Afterwards only statusSetter changes it, so a new
    // ticketStatus argument does not reset it.
    val status = remember { mutableStateOf(ticketStatus) }
    // Set true only by the inputsInvalid effect at the end and never reset here, so once inputs
    // are reported invalid the snackbar composables stay in the tree.
    val onMainButtonClicked = remember { mutableStateOf(false) }
    // The footer button sets this true to open the transfer form, and the form callback sets it
    // false to close it.
    val showBookingFormView = remember { mutableStateOf(false) }
    val bookTicket = ralriVel?.bookTicket
    // False when ralriVel or its bookTicket is null, so every button and resend branch below
    // stays hidden.
    val showBookingButton = bookTicket?.enabled == true
    // Typed as List<Nothing>, so this one empty list fits both questionList and topics whatever
    // their element type.
    val customFields = emptyList<Nothing>()

    Column (
        modifier = modifier
            .fillMaxSize()
    ) {
        // weight(1f) gives this scrolling area the height left over after the footer column,
        // keeping the footer at the bottom.
        Column (
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The branch tests the ticketStatus parameter, while the displayed text comes from
            // status, which the view model may have changed since.
            if (ticketStatus == "given_to_relative"){
                DisplayTicketStatus(status.value)
            }
            Column (
                modifier = Modifier
                    .background(getColors().surface.primary)
            ) {
                Column (
                    modifier = Modifier
                        .padding(16.dp),
                ) {
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = stringResource(R.string.dp_companion_details),
                        style = getTypography().heading,
                        color = getColors().content.primary
                    )
                    if (ticketStatus == "given_to_relative"){
                        val localTicket = ticketDetailViewModel.ticketState
                        // Right with loading shows a spinner, and Right with a null ticket draws
                        // nothing. Left shows an error snackbar and an empty, unprefilled form.
                        when(val ticket = localTicket.value.ticket){
                            is Either.Right -> {
                                val ticketDetail = ticket.value
                                if (localTicket.value.loading){
                                    ProgressBarModule()
                                } else {
                                    ticketDetail?.let {
                                        val newQuestion = FormQuestion(
                                            id = "123123",
                                            hasEvent = "asdasdasd",
                                            questionList = customFields,
                                            title = "",
                                            topics = customFields,
                                            type = 4,
                                            variant = "asdf"
                                        )
                                        // Fields are prefilled from the fetched ticket, with ""
                                        // for any null value. visible is false and the callback
                                        // only hides the form, so this branch never sends
                                        // responses.
                                        BasicFormDrawer(
                                            questions = questions,
                                            title = stringResource(R.string.dp_transfer_ticket),
                                            questionToEdit = newQuestion,
                                            onCallback = { _, _, _ ->
                                                showBookingFormView.value = false
                                            },
                                            cancelable = false,
                                            showAddFromBackup = false,
                                            showFilled = false,
                                            visible = false,
                                            isTicket = false,
                                            name = ticket.value?.name ?: "",
                                            surname = ticket.value?.surname ?: "",
                                            documentNumber = ticket.value?.documentNumber ?: "",
                                            email = ticket.value?.email ?: "",
                                            phone = ticket.value?.phone ?: ""
                                        )
                                        // Passes the fetched email as customMailInput, whereas the
                                        // branch for other statuses passes null.
                                        if (onMainButtonClicked.value) {
                                            DisplaySnackbarMessages(
                                                snackbarHostState = snackbarHostState,
                                                status = ticketStatus,
                                                customMailInput = ticket.value?.email,
                                                ticketDetailViewModel = ticketDetailViewModel
                                            )
                                        }
                                    }
                                }
                            }
                            is Either.Left -> {
                                ShowSnackbarMessage(
                                    snackbarHostState = snackbarHostState,
                                    message = stringResource(R.string.dp_ticket_info_not_recovered),
                                    type = SnackbarType.ERROR.key,
                                )

                                // Uses the same fixed question as the success path, but passes no
                                // prefill values.
                                val newQuestion = FormQuestion(
                                    id = "123123",
                                    hasEvent = "asdasdasd",
                                    questionList = customFields,
                                    title = "",
                                    topics = customFields,
                                    type = 4,
                                    variant = "asdf"
                                )
                                BasicFormDrawer(
                                    questions = questions,
                                    title = stringResource(R.string.dp_transfer_ticket),
                                    questionToEdit = newQuestion,
                                    onCallback = { _, _, _ ->
                                        showBookingFormView.value = false
                                    },
                                    cancelable = false,
                                    showAddFromBackup = false,
                                    showFilled = false,
                                    visible = false,
                                    isTicket = false
                                )
                            }
                        }
                    } else {
                        val newQuestion = FormQuestion(
                            id = "123123",
                            hasEvent = "asdasdasd",
                            questionList = customFields,
                            title = "",
                            topics = customFields,
                            type = 4,
                            variant = "asdf"
                        )
                        // Used for "available" and every other status except "given_to_relative".
                        // The form becomes visible when showBookingFormView turns true.
                        BasicFormDrawer(
                            questions = questions,
                            title = stringResource(R.string.dp_transfer_ticket),
                            questionToEdit = newQuestion,
                            onCallback = { _, responses, _ ->
                                // Any empty input flags the form as invalid instead of sending it
                                val everyFilled = responses.any { it.value.isEmpty() }
                                if (everyFilled) {
                                    // everyFilled is true when at least one response value is
                                    // empty: values ["x", ""] give true and land here. The form
                                    // stays open, and the inputsInvalid change triggers the effect
                                    // at the bottom.
                                    ticketDetailViewModel.inputsInvalid = true
                                    ticketDetailViewModel.showInputErrors = true
                                } else {
                                    // Hides the form before handing the responses to the caller.
                                    showBookingFormView.value = false
                                    onSendForm(responses)
                                }
                            },
                            cancelable = false,
                            showAddFromBackup = false,
                            showFilled = false,
                            visible = showBookingFormView.value,
                            isTicket = true
                        )
                        if (onMainButtonClicked.value) {
                            DisplaySnackbarMessages(
                                snackbarHostState = snackbarHostState,
                                status = ticketStatus,
                                customMailInput = null,
                                ticketDetailViewModel = ticketDetailViewModel
                            )
                        }
                    }
                }
            }
            if (ticketStatus == "given_to_relative"){
                Spacer(modifier = Modifier.height(16.dp))
                // Both checks passing means bookTicket was non-null and enabled when
                // showBookingButton was computed, so ticketCompanionsEnabled gets that same flag.
                if (ralriVel != null && showBookingButton) {
                    DisplayTicketInfo(
                        giveTicketToSoldEnabled = false,
                        ticketCompanionsEnabled = ralriVel.bookTicket!!.enabled
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
            DisplayTicketDetail(ticketName, ticketDate)
        }
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(footerBackgroundColor()),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Divider(color = getColors().outline.secondary)
            // The footer picks one action by status: a resend link for given_to_relative, a
            // transfer button for available, and none otherwise. Both actions also require
            // bookTicket to be enabled.
            if (ticketStatus == "given_to_relative" && showBookingButton){
                DisplayResendMessage(ralriVelId, ticketId, ticketDetailViewModel)
            } else if (ticketStatus == "available" && showBookingButton){
                Spacer(modifier = Modifier.padding(top = 16.dp))
                DisplayButton(buttonText = stringResource(R.string.dp_transfer_ticket), defaultButton = true,
                    onClick = {
                        showBookingFormView.value = true
                        CoroutineScope(Dispatchers.Main).launch {
                            // Runs in a new main-thread scope that is not tied to this
                            // composable's lifetime, receiving the same state that was just set
                            // true.
                            DelayResetCoroutine(showBookingFormView)
                        }
                    }
                )
                Spacer(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
    LaunchedEffect(ticketDetailViewModel){
        // Keyed on the view model instance, so the callback is registered again if a different
        // view model is passed. It writes into status, which DisplayTicketStatus reads.
        ticketDetailViewModel.statusSetter = { newStatus -> status.value = newStatus }
    }
    LaunchedEffect(ticketDetailViewModel.inputsInvalid){
        // The effect reruns on every change of inputsInvalid, but only the true case changes
        // anything.
        if (ticketDetailViewModel.inputsInvalid){
            onMainButtonClicked.value = true
        }
    }
}

@Composable
fun DisplayResendMessage(
    ralriVelId: String, ticketId: String,
    ticketDetailViewModel: TicketDetailViewModel
) {

    val resendMessage = stringResource(R.string.dp_email_resend)
    // Splits at the last space, so "A B C" gives "A B" and "C". With no space, both parts are the
    // whole string.
    val firstPartMessage = resendMessage.substringBeforeLast(" ", resendMessage)
    val secondPartMessage = resendMessage.substringAfterLast(" ", resendMessage)
    val resendMessageParam = stringResource(R.string.dp_email_resend_param)
    // Keeps the text after the first "?" and before the first "%", so "a?b %s" gives "b ". With no
    // "?" the whole string is kept, and with no "%" everything after the "?" is kept.
    val resendMessageParamClean = resendMessageParam
        .substringAfter("?", resendMessageParam)
        .substringBefore("%")

    val localTicket = ticketDetailViewModel.localTicketState.value
    // A missing resend record or send time falls back to 0, which is still passed to the timer
    // coroutine.
    val ticketSendTime = localTicket.ticketResend?.sendTime?.toLong() ?: 0L

    val countdownTimeMillis = remember { mutableStateOf(0L) }

    // Restarts the timer whenever the send time changes, cancelling the previous run.
    LaunchedEffect(key1 = ticketSendTime) {
        ResendTimerCoroutine(ticketSendTime, countdownTimeMillis)
    }

    // Resending is blocked for five minutes
    val totalTimeMillis = 5 * 60 * 1000L
    val totalTimeSeconds = 5 * 60L
    // Remaining time is five minutes minus the whole elapsed seconds: 90,500 ms counts as 90 s,
    // leaving 210 s, shown as "3:30".
    val minutes = (totalTimeSeconds - countdownTimeMillis.value / 1000) / 60
    val seconds = (totalTimeSeconds - countdownTimeMillis.value / 1000) % 60

    // Once the counter reaches 300,000 ms, remainingTime is empty, which swaps the countdown for
    // the clickable resend link and hides the spam hint.
    val remainingTime = if (countdownTimeMillis.value < totalTimeMillis) {
        String.format("%d:%02d", minutes, seconds)
            .let { "$resendMessageParamClean $it" }
    } else ""

    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.dp_ticket_transferred),
            color = getColors().content.main,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            style = getTypography().body
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Row (
            horizontalArrangement = Arrangement.Start
        ){
            // Greyed out while a countdown is showing.
            Text(
                text = "$firstPartMessage ",
                color = if (remainingTime.isNotEmpty()) getColors().neutral.muted
                else getColors().content.main,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
            if (remainingTime.isNotEmpty()) {
                Text(
                    text = remainingTime,
                    color = getColors().neutral.muted,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    style = getTypography().body
                )
            } else {
                // Each click launches resendTicket in the view model's scope with the same ids the
                // screen was opened with.
                ClickableText(
                    text = AnnotatedString(secondPartMessage),
                    style = TextStyle(
                        color = getColors().content.main,
                        textDecoration = TextDecoration.Underline
                    ),
                    onClick = {
                        ticketDetailViewModel.viewModelScope.launch {
                            ticketDetailViewModel.resendTicket(ralriVelId, ticketId)
                        }
                    }
                )
            }
        }
        // The spam hint appears only while the countdown runs.
        if (remainingTime.isNotEmpty()) {
            Spacer(modifier = Modifier.padding(top = 8.dp))
            Text(
                text = stringResource(R.string.dp_email_resend_spam),
                color = getColors().neutral.muted,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
        }
    }
}
