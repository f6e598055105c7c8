/*
 * Renders a ticket's detail drawer: a status tag, optional transfer and club-sale guidance, the
 * event name and date, and a bottom action bar that depends on the current status and two wallet
 * flags. The status lives in local state that starts from the argument and is later changed only
 * by the view model, through the StatusSetter registered after first composition. Sell and recover
 * buttons write an action string to the view model, and DisplayDialogConfirm reads the dialog
 * status, asks for confirmation and launches the matching call. A pending-snackbar flag on the
 * view model is copied into local state, which gates the result messages.
 */
package ralrivel.ui

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.ui.components.GenericAlertDialog
import app.ui.components.GenericButton
import app.ui.components.TitledSection
import app.ui.components.tagText
import ui.theme.Theme
import unnamed.ColorHelper
import kotlinx.coroutines.launch
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import ralrivel.RalriVelAvet
import ralrivel.TicketStatus
import app.ui.utils.pickReadableTextColor

/**
 * Draws a full-width 48dp button; defaultButton picks the primary look (primary background, text
 * colour from pickReadableTextColor) and otherwise the surface background with secondary content
 * text.
 */
@Composable
fun DisplayButton(buttonText: String, defaultButton: Boolean, onClick: () -> Unit) {
    val buttonColor = if (defaultButton) {
        Theme.colors.background.primary
    } else {
        Theme.colors.background.surface
    }

    // pickReadableTextColor gets the title colour, a key and the primary background as a hex
    // string, so the choice can depend on the same colour that fills the button.
    val textColor = if (defaultButton) {
        pickReadableTextColor(
            Theme.colors.onBackground.title,
            "TEXT_STRONG",
            ColorHelper.toHexString(Theme.colors.background.primary)
        )
    } else {
        Theme.colors.secondary.content
    }

    Box(
        contentAlignment = Alignment.Center
    ) {
        GenericButton(
            onClick = { onClick() },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor
            )
        ) {
            Text(
                text = buttonText,
                color = textColor,
                style = Theme.typography.labelLarge
            )
        }
    }
}

/**
 * Always composed; the dialog is visible only while dialogStatus is non-empty, and "give" selects
 * the sell-to-club texts while any other value gets the recovery texts.
 */
@Composable
fun DisplayDialogConfirm(ralriVelId: String, ticketId: String, viewModel: TicketDetailViewModel){
    val state by viewModel.dialogStatus.collectAsState()
    val title = when (state) {
        "give" -> stringResource(R.string.dp_sell_ticket_to_club)
        else -> stringResource(R.string.dp_recover_ticket_confirmation)
    }

    val description= when (state) {
        "give" -> stringResource(R.string.dp_club_ticket_sale_bonus_recovery)
        else -> stringResource(R.string.dp_ticket_available_for_use_again)
    }

    val confirmButton = when (state) {
        "give" -> stringResource(R.string.dp_sell_ticket)
        else -> stringResource(R.string.dp_recover_ticket)
    }

    GenericAlertDialog(
        buttonText = confirmButton,
        closeText = stringResource(R.string.cancel_dialog),
        title = title,
        description = description,
        showDialog = state.isNotEmpty(),
        onDismiss = {
            viewModel.onDialogDismiss()
        },
        onConfirm = {
            when (state) {
                "give" -> {
                    // Launched in viewModelScope so the sale keeps running after the dialog or
                    // drawer leaves the composition; a state other than "give" or "recover"
                    // launches nothing.
                    viewModel.viewModelScope.launch {
                        viewModel.sellTicketToClub(ralriVelId, ticketId)
                    }
                }

                "recover" -> {
                    // After either launch starts, dialogAction is cleared at once, without waiting
                    // for the launched call to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.recoverTicket(ralriVelId, ticketId)
                    }
                }
            }

            viewModel.dialogAction.value = ""
        }
    )
}

/**
 * Shows at most one snackbar per composition: the companion-incomplete error wins over any status
 * message, and statuses other than the three listed, such as "sold_by_club", show nothing.
 */
@Composable
fun DisplaySnackbarMessages(
    snackbarHostState: SnackbarHostState,
    ticketStatus: String,
    data: String = "",
    viewModel: TicketDetailViewModel
){
    if (viewModel.companionIncomplete){
        ShowSnackbarMessage(
            snackbarHostState,
            stringResource(R.string.dp_must_complete_companion_details),
            type = SnackbarType.ERROR.key
        )
    }else{
        when (ticketStatus) {
            "given_to_relative" -> {
                // data is appended after a space; with the default empty data the message is the
                // declared text followed by a single space.
                val declaredMessage = stringResource(R.string.dp_ticket_sent_to_email)
                ShowSnackbarMessage(
                    snackbarHostState,
                    "$declaredMessage $data",
                    type = SnackbarType.SUCCESS.key
                )
            }

            "transferred_to_club" -> {
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(R.string.dp_ticket_put_for_sale),
                    type = SnackbarType.SUCCESS.key
                )
            }

            "available"->{
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(R.string.dp_ticket_recovered_available),
                    type = SnackbarType.SUCCESS.key
                )
            }
        }
    }
}

/**
 * Renders nothing unless the status is "sold_by_club" and the flag is true.
 */
@Composable
fun DisplaySoldMessage(ticketStatus: String, giveTicketToSoldEnabled: Boolean){
    if(ticketStatus == "sold_by_club" && giveTicketToSoldEnabled) {
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.dp_ticket_sold),
                color = Theme.colors.text.accent,
                style = Theme.typography.labelLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The date line carries a local-time label in parentheses, as "<date> (<local time label>)".
 */
@Composable
fun DisplayTicketDetail(ticketName: String, ticketDate: String){
    Column(
        modifier = Modifier
            .background(AppColors.background())
            .fillMaxWidth()
            .padding(
                start = Theme.spacings.size80,
                top = Theme.spacings.size80,
                bottom = Theme.spacings.size80
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.dp_event),
            color = Theme.colors.text.heading,
            style = Theme.typography.titleMedium
        )

        Text(
            text = ticketName,
            modifier = Modifier.padding(top = Theme.spacings.size80),
            color = Theme.colors.text.title,
            style = Theme.typography.bodyLarge
        )

        Text(
            text = "$ticketDate (${stringResource(R.string.dp_local_time)})",
            modifier = Modifier.padding(top = Theme.spacings.size80),
            color = Theme.colors.text.body,
            style = Theme.typography.bodySmall
        )
    }
}

/**
 * The title has three cases: both flags give the transfer-info title, only ticketCompanionsEnabled
 * gives the transfer-information title, otherwise the sales-information title. Bold subheadings
 * appear only when both flags are true, while each warning follows its own flag; e.g.
 * ticketCompanionsEnabled alone yields one title and just the transfer warning.
 */
@Composable
fun DisplayTicketInfo(giveTicketToSoldEnabled: Boolean, ticketCompanionsEnabled: Boolean){
    TitledSection(
        modifier =  Modifier.padding(bottom = Theme.spacings.size80),
        title = "${if (ticketCompanionsEnabled && giveTicketToSoldEnabled) stringResource(R.string.dp_ticket_transfer_info)
                    else if (ticketCompanionsEnabled) stringResource(R.string.dp_ticket_transfer_information)
                    else stringResource(R.string.dp_ticket_sales_information)}"
    ){
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            if (ticketCompanionsEnabled && giveTicketToSoldEnabled){
                Text(
                    text = "${stringResource(R.string.dp_ticket_transfer_to_companion)}:",
                    modifier = Modifier.padding(vertical = Theme.spacings.size80),
                    color = Theme.colors.text.body,
                    style = Theme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }

            if (ticketCompanionsEnabled){
                Text(
                    text = stringResource(R.string.dp_transfer_warning),
                    modifier = Modifier.padding(vertical = Theme.spacings.size20),
                    color = Theme.colors.text.body,
                    textAlign = TextAlign.Start,
                    style = Theme.typography.bodySmall
                )
            }

            if (giveTicketToSoldEnabled && ticketCompanionsEnabled){
                Text(
                    text = "${stringResource(R.string.dp_ticket_sale_to_club)}:",
                    modifier = Modifier.padding(vertical = Theme.spacings.size80),
                    color = Theme.colors.text.body,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    style = Theme.typography.bodySmall
                )
            }

            if (giveTicketToSoldEnabled){
                Text(
                    text = stringResource(R.string.dp_club_sale_warning),
                    modifier = Modifier.padding(vertical = Theme.spacings.size20),
                    color = Theme.colors.text.body,
                    textAlign = TextAlign.Start,
                    style = Theme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Maps the backend status string to its TicketStatus label; any other value, including an empty
 * one, shows the error_empty_title string instead.
 */
@Composable
fun DisplayTicketStatus(currentTicketStatus: String){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Theme.spacings.size80)
            .background(AppColors.background()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${stringResource(R.string.dp_ticket_status)}:",
            modifier = Modifier.padding(
                start = Theme.spacings.size80,
                top = Theme.spacings.size80,
                end = Theme.spacings.size20,
                bottom = Theme.spacings.size80
            ),
            color = Theme.colors.text.heading,
            style = Theme.typography.titleMedium,
            textAlign = TextAlign.Center
        )

        val ticketStatusDisplay = when (currentTicketStatus) {
            "sold_by_club" -> stringResource(TicketStatus.SOLD.text)
            "available" -> stringResource(TicketStatus.AVAILABLE.text)
            "transferred_to_club" -> stringResource(TicketStatus.FORSALE.text)
            "given_to_relative" -> stringResource(TicketStatus.TRANSFERRED.text)
            else -> stringResource(R.string.error_empty_title)
        }

        tagText(ticketStatusDisplay)
    }
}

@Composable
fun TicketDetailDrawer(
    ralriVelId: String,
    ticketId: String,
    ticketName: String,
    ticketStatus: String,
    ticketDate: String,
    viewModel: TicketDetailViewModel,
    snackbarHostState: SnackbarHostState,
    goBookTicket: () -> Unit,
    wallet: RalriVelAvet?,
    modifier: Modifier
) {
    // remember has no key, so after the first composition a new ticketStatus argument is ignored;
    // only the StatusSetter registered below changes this state.
    var currentTicketStatus =
        remember { mutableStateOf(ticketStatus) }
    // Local copy of the view model's pending flag, set by the last effect and read to decide
    // whether result messages are composed.
    val snackbarPending = remember { mutableStateOf(false) }
    // The action bar and the info below read ticketCompanionsEnabled as the give-to-club setting
    // (sell, recover, sold message) and giveTicketToSoldEnabled as the companions' transfer one.
    val giveTicketToSoldEnabled = wallet?.bookTicket?.enabled == true
    val ticketCompanionsEnabled = wallet?.giveClub?.enabled == true

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    )
    {
        // weight(1f) gives this scrolling part all the space the action bar leaves, so the buttons
        // stay pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            DisplayTicketStatus(currentTicketStatus.value)
            if ((ticketCompanionsEnabled || giveTicketToSoldEnabled) && currentTicketStatus.value == "available")
                // Arguments go in by position: DisplayTicketInfo's giveTicketToSoldEnabled
                // parameter receives the giveClub flag and its ticketCompanionsEnabled parameter
                // the bookTicket flag.
                DisplayTicketInfo(ticketCompanionsEnabled, giveTicketToSoldEnabled)

            // A ticket already sold or on sale through the club gets only the club-sale part, via
            // a false second argument; e.g. giveClub enabled and status "transferred_to_club" give
            // the sales-information title with just the club-sale warning.
            if (ticketCompanionsEnabled && (currentTicketStatus.value == "sold_by_club" || currentTicketStatus.value == "transferred_to_club")){
                DisplayTicketInfo(ticketCompanionsEnabled, false)
            }

            DisplayTicketDetail(ticketName, ticketDate)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(color = Theme.colors.outline.content)
            // The action bar reads currentTicketStatus, so status pushed by the view model
            // updates these buttons as well as the tag and info above.
            if (currentTicketStatus.value == "sold_by_club") {
                // The giveClub flag is passed as DisplaySoldMessage's giveTicketToSoldEnabled, so
                // the sold text shows only when that flag is on.
                DisplaySoldMessage(currentTicketStatus.value, ticketCompanionsEnabled)
            } else {
                // "available" offers transfer and sell, while every other status except
                // "sold_by_club", including "given_to_relative" and unknown values, offers only
                // recover, and only with the giveClub flag on.
                if (currentTicketStatus.value == "available") {
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    if (giveTicketToSoldEnabled) {
                        DisplayButton(
                            stringResource(R.string.dp_transfer_ticket),
                            true
                        ) {
                            // Clearing the view-model flag before navigating changes the key of
                            // the snackbar effect below, so a later change back to true, seen in a
                            // recomposition, restarts it.
                            viewModel.snackbarPending = false
                            goBookTicket()
                        }
                    }
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    if (ticketCompanionsEnabled) {
                        DisplayButton(
                            stringResource(R.string.dp_sell_ticket),
                            false
                        ) {
                           // Only records the action; the confirmation dialog opens once
                           // dialogStatus turns non-empty, and the sale itself starts from
                           // DisplayDialogConfirm.
                           viewModel.dialogAction.value = "give"
                        }
                    }
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                } else {
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    if (ticketCompanionsEnabled) {
                        DisplayButton(
                            stringResource(R.string.dp_recover_ticket),
                            true
                        ) {
                            // Same path as selling, with "recover" choosing the recovery texts and
                            // recoverTicket on confirm.
                            viewModel.dialogAction.value = "recover"
                        }
                    }
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                }
            }
        }

        // Once set, this local flag is never reset here, so the messages stay in the composition
        // from then on. They use the live status, not the ticketStatus argument.
        if(snackbarPending.value){
            DisplaySnackbarMessages(snackbarHostState, currentTicketStatus.value, viewModel = viewModel)
        }

        // Composed on every pass so the dialog can appear whenever dialogStatus changes, whichever
        // buttons are visible.
        DisplayDialogConfirm(ralriVelId,ticketId,viewModel)
    }

    // Lets the view model push status changes into the local state
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the listener is set once per view-model instance and
        // replaced if a different instance is passed.
        viewModel.statusListener = StatusSetter(currentTicketStatus)
    }

    // The effect restarts whenever the flag value read in a recomposition differs, and copies only
    // a true value, so a later false does not hide the messages.
    LaunchedEffect(viewModel.snackbarPending){
        if (viewModel.snackbarPending){
            snackbarPending.value = true
        }
    }
}
