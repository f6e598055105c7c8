/*
 * Builds the digital-pass drawer screen in Compose: a header row that opens a switch sheet, option
 * rows for tickets and subscriber data, and a download button. RalriVelDrawer reads several state
 * holders on RalriVelViewModel and shows one ModalBottomSheet while loginLoading, deleteLoading or
 * the session-expired flag is set, filling it with login, switch or expiration content.
 * CheckErrorLoginRalriVel shows login progress or an error, and on success clears loginLoading so
 * the sheet can close. A failed download stores a message and raises downloadStateFlag, which
 * turns into an error snackbar whose callback resets both. DisplayCommonWarningBottomSheet serves
 * both the switch and the expiration sheet, choosing its texts and icon from a single flag.
 */
package ralrivel.ui

import android.annotation.SuppressLint
import ads.AppColors
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import config.TelemetryScreen.DIGITAL_PASS
import config.TelemetryScreen.SEARCH
import config.TelemetryScreen.SWITCH_DIGITAL_PASS
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation4.AppNavigation
import app.ui.utils.IconUtils
import app.ui.utils.pickReadableTextColor
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.either.Either
import ui.theme.colors
import ui.theme.colorsOverrides
import ui.theme.objectStyle
import ui.theme.typography
import unnamed.ButtonColorsProvider
import unnamed.ColorHelper
import com.weldaria.maker.common.R
import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui.components.GenericButton
import app.ui.components.ProgressBarModule
import ui.theme.AppTheme

/**
 * Renders the login outcome from loginRalriVelState, drawing at most one of three branches: a
 * spinner, an error banner with a failure event, or nothing visible but a success effect that ends
 * the login phase.
 */
@Composable
fun CheckErrorLoginRalriVel(telemetry: AnalyticsTracker, viewModel: RalriVelViewModel) {
    // Delegating with by reads the State value, so this composable recomposes whenever the view
    // model replaces the login state.
    val loginRalriVelState by viewModel.loginRalriVelState

    // Order matters: loading wins over an error, and an error wins over a non-null result. If none
    // of the three holds, nothing is drawn.
    when {
        loginRalriVelState.showLoading -> {
            ProgressBarModule()
        }

        loginRalriVelState.showError -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
                    .background(colors.error().background),
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("warning_circle", objectStyle.iconStyle)
                        ),
                        contentDescription = "icon snackbar",
                        modifier = Modifier
                            .size(34.dp)
                            .padding(start = 8.dp, end = 8.dp),
                        tint = colors.error().content,
                    )

                    // An empty server message falls back to the generic identification error
                    // string, so the banner never shows blank text.
                    val text = loginRalriVelState.errorMessage.ifEmpty {
                        stringResource(id = R.string.dp_error_identification)
                    }

                    Text(
                        text = text,
                        modifier = Modifier.padding(end = 8.dp),
                        color = colors.error().content,
                        style = typography.caption
                    )
                }
            }

            // Keyed on Unit, the effect fires once each time the error branch enters composition.
            // It does not fire again on recompositions while the branch stays shown. The event is
            // logged under the SWITCH_DIGITAL_PASS route with an empty category and slug
            // "ralrivel-ko".
            LaunchedEffect(Unit) {
                telemetry.trackEvent(
                    ScreenRouteMapper(SWITCH_DIGITAL_PASS).routeWith("category", ""),
                    content = ScreenEvent(
                        screen = DIGITAL_PASS,
                        title = "cta",
                        slug = "ralrivel-ko"
                    ).toEvent()
                )
            }
        }

        // On success, loginLoading becomes false. This closes the login sheet in RalriVelDrawer
        // unless the delete or expired flag is also set.
        loginRalriVelState.loginRalriVel != null -> {
            // Keyed on the login result itself. A new result object reruns the effect, but
            // recomposing with the same result does not log a second "ralrivel-ok" event.
            LaunchedEffect(loginRalriVelState.loginRalriVel) {
                viewModel.loginState.value = false
                viewModel.loginLoading.value = false
                telemetry.trackEvent(
                    ScreenRouteMapper(SWITCH_DIGITAL_PASS).routeWith("category", ""),
                    content = ScreenEvent(
                        screen = DIGITAL_PASS,
                        title = "cta",
                        slug = "ralrivel-ok"
                    ).toEvent()
                )
            }
        }
    }
}

/**
 * Composes the drawer and drives its side flows (login sheet, switch sheet, expiry sheet, download
 * and error snackbar) from view model flags plus two local flags. The lint suppressions cover
 * starting the download from remember during composition.
 */
@SuppressLint("CoroutineCreationDuringComposition", "RememberReturnType")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RalriVelDrawer(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: RalriVelViewModel,
    onBack: () -> Unit,
    onClickEditPersonalData: (String, String) -> Unit,
    onClickRalriVelTickets: (String) -> Unit,
    telemetry: AnalyticsTracker,
    modifier: Modifier,
) {
    val uriHandler = LocalUriHandler.current
    // Collected as Compose state from a flow. True means a download error is waiting to be shown
    // as a snackbar.
    val downloadStateFlag by viewModel.downloadStateFlagFlow.collectAsState()

    val documentState by viewModel.documentStateFlow.collectAsState()
    // True from the download tap until the result is handled. showScreenAnalytics is a separate
    // one-shot trigger for the download analytics event.
    var downloadState by remember { mutableStateOf(false) }
    var showScreenAnalytics by remember { mutableStateOf(false) }

    if (downloadStateFlag) {
        // Uses the message stored by the failed-download branch below. If that message is empty,
        // it falls back to the generic download error string.
        val message = if (documentState.isEmpty())
            stringResource(id = R.string.dp_error_download)
        else
            documentState

        ShowSnackbarMessage(
            snackbarHostState = snackbarHostState,
            messageSnackbar = message,
            typeSnackbar = SnackbarType.ERROR.key,
        ) {
            // The callback clears the same two holders that the failure branch sets, so later
            // compositions do not show the snackbar again.
            viewModel.documentState.value = ""
            viewModel.downloadStateFlag.value = false
        }
    }

    // A constant key makes this run once per entry into composition. It opens the login sheet only
    // when no surname is known yet and the session has not expired.
    LaunchedEffect(null) {
        if (viewModel.surname.value.isEmpty() && !viewModel.isSessionExpired()) {
            viewModel.loginLoading.value = true
        }
    }

    // The sheet stays in composition while any of the three flags is true. Clearing all of them,
    // as onDismissRequest does, removes it.
    if (viewModel.loginLoading.value || viewModel.deleteLoading.value || viewModel.isSessionExpired()) {
        val density = LocalDensity.current
        // The state is remembered per density. skipPartiallyExpanded plus an Expanded initial
        // value make the sheet open fully, with no half-height stop.
        val sheetState = remember(density) {
            SheetState(
                skipPartiallyExpanded = true,
                density = density,
                initialValue = SheetValue.Expanded,
            )
        }
        val sheetTopPadding = objectStyle.corners.large
        // Only the top corners are rounded, using the theme's large corner radius, so the sheet
        // sits flush with the bottom edge.
        val customShape = RoundedCornerShape(
            topStart = sheetTopPadding,
            topEnd = sheetTopPadding,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )

        // Dismissing during login or session expiry also leaves the screen through onBack.
        // Dismissing the switch sheet only closes the sheet. In every case all three flags are
        // reset afterwards.
        ModalBottomSheet(
            onDismissRequest = {
                if (viewModel.isSessionExpired() || viewModel.loginLoading.value) {
                    onBack()
                }
                viewModel.loginLoading.value = false
                viewModel.deleteLoading.value = false
                viewModel.setSessionExpired(false)
            },
            sheetState = sheetState,
            shape = customShape,
            containerColor = AppColors.surface(),
            scrimColor = colors.overlay.scrim,
        ) {
            // The three contents are checked with separate ifs, not else-if. If more than one flag
            // is set, their contents stack inside the same sheet.
            if (viewModel.loginLoading.value) {
                DisplayContentInitBottomSheet(
                    telemetry = telemetry,
                    snackbarHostState = snackbarHostState,
                    viewModel = viewModel,
                    onBack = onBack,
                    onConfirm = LoginInputsAction(viewModel),
                )
            }

            if (viewModel.deleteLoading.value) {
                DisplayContentSwitchRalriVelBottomSheet(
                    telemetry = telemetry,
                    viewModel = viewModel,
                )
            }

            if (viewModel.isSessionExpired()) {
                DisplayContentExpirationSessionBottomSheet(
                    telemetry = telemetry,
                    viewModel = viewModel,
                    onBack = onBack,
                )
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Tapping anywhere on the header sets deleteLoading, which opens the sheet with the
        // switch-pass warning content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface())
                .clickable {
                    viewModel.deleteLoading.value = true
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the stored dniNumber, or the generic digital pass title while that value is
            // empty.
            val text =
                viewModel.dniNumber.value.ifEmpty { stringResource(id = R.string.digital_pass) }

            Text(
                text = text,
                color = ColorHelper.primaryTextColor(),
                style = typography.title,
            )

            Icon(
                painter = painterResource(
                    id = IconUtils.getIconResourceId("swap", objectStyle.iconStyle)
                ),
                contentDescription = "Cambiar abono",
                tint = colors.icon.primary,
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colors.border.divider,
        )

        // The tickets row passes the current surname value to the caller's navigation callback.
        DisplayOptionRalriVel(
            option = stringResource(id = R.string.dp_button_my_tickets),
            iconName = "lock",
            onClick = {
                onClickRalriVelTickets(viewModel.surname.value)
            }
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = colors.border.divider,
        )

        // The edit row appears only while sessionFlag is true. It passes surname first and name
        // second.
        if (viewModel.sessionFlag.value) {
            DisplayOptionRalriVel(
                option = stringResource(id = R.string.dp_edit_subscriber_data),
                iconName = "edit",
                onClick = {
                    onClickEditPersonalData(viewModel.surname.value, viewModel.name.value)
                }
            )
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = colors.border.divider,
        )

        Spacer(Modifier.height(24.dp))

        // The click only sets the two local flags; the actual request starts in the downloadState
        // block below. The button is disabled while the view model reports loading, which blocks a
        // second tap during a running request.
        GenericButton(
            onClick = {
                downloadState = true
                showScreenAnalytics = true
            },
            modifier = Modifier
                .padding(horizontal = 16.dp),
            enabled = !viewModel.downloadState.value.loading,
            content = {
                if (viewModel.downloadState.value.loading) {
                    Box(
                        modifier = Modifier
                            .size(40.dp),
                    ) {
                        ProgressBarModule()
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Picks a readable strong text colour against colors.primary.main in the
                        // current theme. The label below computes the same colour again.
                        val iconPrimaryContentColorValue = pickReadableTextColor(
                            colors.primary.main,
                            "TEXT_STRONG",
                            AppTheme.currentTheme,
                        )

                        Icon(
                            painter = painterResource(
                                id = IconUtils.getIconResourceId(
                                    "download",
                                    objectStyle.iconStyle
                                ),
                            ),
                            contentDescription = "Mis entradas",
                            modifier = Modifier.padding(end = 8.dp),
                            tint = iconPrimaryContentColorValue,
                        )

                        Text(
                            text = stringResource(id = R.string.dp_button_download),
                            modifier = Modifier.padding(
                                start = 4.dp,
                                end = 4.dp
                            ),
                            color = pickReadableTextColor(
                                colors.primary.main,
                                "TEXT_STRONG",
                                AppTheme.currentTheme,
                            ),
                            style = typography.button,
                        )
                    }
                }
            },
        )
    }

    // Download handling runs in composition rather than in the click handler, so it re-reads
    // downloadState.value.result on every recomposition until a branch sets downloadState back to
    // false.
    if (downloadState) {
        // Starts the download only once while this request is pending
        remember {
            viewModel.downloadRalriVel(viewModel.surname.value)
        }

        // Left stores the error message and raises the snackbar flag. Right with a null value
        // leaves downloadState true, so the block keeps waiting. Right with a response opens its
        // url externally and ends the download.
        when (val result = viewModel.downloadState.value.result) {
            is Either.Left -> {
                viewModel.documentState.value = result.leftValue.message
                viewModel.downloadStateFlag.value = true
                downloadState = false
            }

            is Either.Right -> {
                result.value?.let { response ->
                    AppNavigation.openExternalUrl(
                        navController = navController,
                        uriHandler = uriHandler,
                        url = response.url,
                    )
                    downloadState = false
                }
            }
        }
    }

    // The effect is created each time showScreenAnalytics becomes true. Resetting the flag inside
    // it removes the block, so the next download tap launches a fresh effect and logs again.
    if (showScreenAnalytics) {
        LaunchedEffect(Unit) {
            // The event is logged with screen SEARCH and slug "download-qr" under the DIGITAL_PASS
            // route with an empty category.
            telemetry.trackEvent(
                ScreenRouteMapper(DIGITAL_PASS).routeWith("category", ""),
                content = ScreenEvent(
                    screen = SEARCH,
                    title = "cta",
                    slug = "download-qr"
                ).toEvent()
            )
            showScreenAnalytics = false
        }
    }
}

/**
 * Draws the shared warning content for both sheets. The sessionExpired flag selects the title,
 * message, both button labels and the icon ("clock" for expiry, "swap" for switching). The pass
 * number line is shown only in switch mode.
 */
@Composable
fun DisplayCommonWarningBottomSheet(
    sessionExpired: Boolean,
    passNumber: String,
    onCancel: () -> Unit,
    onAccept: () -> Unit,
) {
    val title = if (sessionExpired)
        stringResource(R.string.dp_title_bottomsheet_session_expired)
    else
        stringResource(R.string.dp_title_bottomsheet_switch)

    val message = if (sessionExpired)
        stringResource(R.string.dp_subtitle_bottomsheet_session_expired)
    else
        stringResource(R.string.dp_subtitle_bottomsheet_message_switch)

    val cancelButtonText = if (sessionExpired)
        stringResource(R.string.dp_cancel_button_bottomsheet_session_expired)
    else
        stringResource(R.string.cancel)

    val acceptButtonText = if (sessionExpired)
        stringResource(R.string.dp_accept_button_bottomsheet_session_expired)
    else
        stringResource(R.string.dp_accept_button_bottomsheet_switch)

    val iconName = if (sessionExpired) "clock" else "swap"

    // safeContentPadding keeps the content clear of system bars and cutouts inside the sheet.
    Box(
        modifier = Modifier.safeContentPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon sits in a highlighted tile, clipped to the large corner radius before the
            // background is drawn so the colour follows the rounded shape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(objectStyle.corners.large))
                    .background(colors.surface.highlight)
                    .padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(iconName, objectStyle.iconStyle)
                    ),
                    contentDescription = "Cambiar abono",
                    tint = colors.icon.primary,
                )
            }

            Spacer(Modifier.height(24.dp))

            Text(
                text = title,
                color = ColorHelper.primaryTextColor(),
                style = typography.title,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            Text(
                text = message,
                modifier = Modifier.padding(top = 12.dp),
                color = colorsOverrides.bodyText(),
                style = typography.body,
                textAlign = TextAlign.Center,
            )

            // The passNumber argument is used only here. The expiration caller passes an empty
            // string because this branch never runs for it.
            if (!sessionExpired) {
                // The text is the localized label, a colon and space, then the number; for example
                // label "Pass" and number 42 give "Pass: 42".
                val text = buildString {
                    append(stringResource(R.string.dp_num_digital_pass_with_param))
                    append(": ")
                    append(passNumber)
                }

                Text(
                    text = text,
                    modifier = Modifier.padding(top = 12.dp),
                    color = colorsOverrides.bodyText(),
                    style = typography.body,
                    textAlign = TextAlign.Center,
                )
            }

            // Both buttons take weight 1f, so they share the row width equally on either side of
            // the 16dp spacer.
            Row(
                modifier = Modifier.padding(top = 42.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                GenericButton(
                    modifier = Modifier
                        .weight(1f, true),
                    onClick = {
                        onCancel()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = colors.secondaryButton.container),
                    content = {
                        Text(
                            text = cancelButtonText,
                            modifier = Modifier.padding(
                                vertical = 8.dp,
                            ),
                            color = colors.secondaryButton.content,
                            style = typography.button,
                        )
                    },
                )

                Spacer(modifier = Modifier.width(16.dp))

                // The container colour comes from ButtonColorsProvider, while the label colour is
                // chosen for readability against colors.primary.main.
                GenericButton(
                    modifier = Modifier
                        .weight(1f, true),
                    onClick = {
                        onAccept()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = ButtonColorsProvider.containerColor()),
                    content = {
                        val fontColorValue = pickReadableTextColor(
                            colors.primary.main,
                            "TEXT_STRONG",
                            AppTheme.currentTheme,
                        )

                        Text(
                            text = acceptButtonText,
                            modifier = Modifier.padding(
                                vertical = 8.dp,
                            ),
                            color = fontColorValue,
                            style = typography.button,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Shows a centred empty-state message. The 46dp horizontal padding is appended after any modifier
 * the caller passes.
 */
@Composable
fun DisplayEmptyView(
    modifier: Modifier = Modifier,
) {
    val title = stringResource(id = R.string.dp_empty_view)

    Box(
        modifier = modifier.padding(horizontal = 46.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = colorsOverrides.bodyText(),
            style = typography.body,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws one tappable menu row: icon, label and trailing chevron with weights 0.1, 0.8 and 0.1, so
 * they take 10%, 80% and 10% of the width inside the padding. clickable is applied before padding,
 * so the padded area also responds to taps.
 */
@Composable
fun DisplayOptionRalriVel(
    option: String,
    iconName: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface())
            .clickable { onClick() }
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(
                id = IconUtils.getIconResourceId(iconName, objectStyle.iconStyle)
            ),
            contentDescription = "Llave",
            modifier = Modifier
                .weight(0.1f, true),
            tint = colors.neutral.icon,
        )

        Text(
            text = option,
            modifier = Modifier.weight(0.8f, true),
            color = colorsOverrides.bodyText(),
            style = typography.bodyLarge
        )

        Icon(
            painter = painterResource(
                id = IconUtils.getIconResourceId("chevron_right", objectStyle.iconStyle)
            ),
            contentDescription = "Navigate to option",
            modifier = Modifier
                .weight(0.1f, true),
            tint = colors.neutral.icon,
        )
    }
}

/**
 * Fills the expiry sheet: cancel runs ExitRalriVelAction with onBack, and accept runs
 * ContinueRalriVelAction. The pass number is empty because expiry mode never shows it.
 */
@Composable
fun DisplayContentExpirationSessionBottomSheet(
    telemetry: AnalyticsTracker,
    viewModel: RalriVelViewModel,
    onBack: () -> Unit,
) {
    DisplayCommonWarningBottomSheet(
        sessionExpired = true,
        passNumber = "",
        onCancel = ExitRalriVelAction(
            telemetry = telemetry,
            onBack = onBack,
        ),
        onAccept = ContinueRalriVelAction(
            viewModel = viewModel,
            telemetry = telemetry,
        ),
    )
}

/**
 * Fills the switch sheet. viewModel.password is passed as the number shown after the pass-number
 * label, cancel runs CancelSwitchRalriVelAction, and accept runs SwitchRalriVelAction.
 */
@Composable
fun DisplayContentSwitchRalriVelBottomSheet(
    telemetry: AnalyticsTracker,
    viewModel: RalriVelViewModel,
) {
    DisplayCommonWarningBottomSheet(
        sessionExpired = false,
        passNumber = viewModel.password.value,
        onCancel = CancelSwitchRalriVelAction(
            viewModel = viewModel,
            telemetry = telemetry,
        ),
        onAccept = SwitchRalriVelAction(
            itemViewModel = viewModel,
            analytics = telemetry,
        ),
    )
}
