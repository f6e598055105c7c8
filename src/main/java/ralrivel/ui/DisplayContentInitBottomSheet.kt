/*
 * Builds a bottom-sheet form that collects a name, a document number, a ticket or person number
 * and a PIN, then hands them to a confirm callback. DisplayContentInitBottomSheet reads each
 * field's InputFormWrapper from RalriVelValidationViewModel as lifecycle-aware state, clears all
 * four saved-state entries once on entry, and lays out DisplayFormRalriVel followed by cancel and
 * confirm buttons. Each CustomTextField keeps its own text state and reports edits upward. The
 * form's lambdas turn each edit into an error resource id and write the result back into the
 * validation view model's savedStateHandle under "name", "docnum", "num" or "pin". The confirm
 * button's enabled state comes from areInputsValid, and a tap sends the four current values.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldaria.maker.common.R
import app.ui.components.GenericButton
import config.TelemetryScreen
import app.ui.utils.IconUtils as IconResourceMapper
import ralrivel.validation.RalriVelValidationViewModel
import ui.theme.AppTheme
import ui.theme.getColors
import unnamed.confirmButtonColor
import unnamed.formBackground
import unnamed.helperTextColor
import unnamed.primaryTextColor
import util.fieldContainerColor
import validation.InputFormWrapper

/**
 * Single-line outlined input that owns its text state and reports each accepted edit as (id,
 * text), where id is the text the field was first composed with. Error styling and the message
 * below come from validation: a non-null errorId other than -1 marks the field as in error and is
 * resolved with stringResource, so both null and -1 mean no error is shown.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    onValueChanged: (id: String, text: String) -> Unit,
    validation: InputFormWrapper? = null,
    isPassword: Boolean = false,
    isNumeric: Boolean = false,
    limitMaxLength: Boolean = false
) {
    // The starting text doubles as the id passed back to onValueChanged; callers compare it with
    // the new text to detect an edit that restores the original value.
    val id = text
    // remember has no key, so later changes to the text argument do not replace what the user
    // typed; the TextFieldValue also keeps cursor and selection across recompositions.
    val (value, setValue) = remember { mutableStateOf(TextFieldValue(text)) }

    // With limitMaxLength, input longer than 4 characters is ignored
    val localOnValueChanged = remember(id, onValueChanged, limitMaxLength) {
        { incomingValue: TextFieldValue ->
            if (!limitMaxLength || incomingValue.text.length <= 4) {
                // The parent is told first, then the local value is updated. A rejected edit
                // reaches neither: typing a fifth PIN digit into "1234" leaves the field showing
                // "1234", and the parent never receives more than four characters.
                onValueChanged(id, incomingValue.text)
                setValue(incomingValue)
            }
        }
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Height is fixed at 52dp with singleLine. isPassword masks the text with
        // PasswordVisualTransformation. isNumeric only changes the keyboard type and does not
        // filter characters, so non-digit input is caught only by the callers' pattern checks.
        OutlinedTextField(
            value = value,
            onValueChange = localOnValueChanged,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            textStyle = AppTheme.typography.input,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (isNumeric) KeyboardType.Number else KeyboardType.Text),
            placeholder = {
                Text(
                    text = label,
                    color = getColors().text.secondary,
                    style = AppTheme.typography.input
                )
            },
            isError = validation?.errorId?.let { it != -1 } ?: false,
            singleLine = true,
            shape = RoundedCornerShape(AppTheme.objectStyle.corners.medium()),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedTextColor = primaryTextColor(),
                unfocusedTextColor = primaryTextColor(),
                errorTextColor = AppTheme.colors.error().strong,
                containerColor = fieldContainerColor(),
                focusedBorderColor = AppTheme.colors.brand().main,
                unfocusedBorderColor = AppTheme.colors.outline().muted,
                errorBorderColor = AppTheme.colors.error().strong
            )
        )

        // The message row appears only when errorId is set and not -1, matching the isError test
        // on the field above; a null wrapper or null errorId shows nothing.
        validation?.let { wrapper ->
            wrapper.errorId?.let {
                if (it != -1) ShowBelowError(text = stringResource(it))
            }
        }
    }
}

/**
 * Sheet content: gathers field state and flags from two view models, resets the form once, and
 * draws the title, subtitle and form. It then draws the login error block when needed and a
 * two-button row whose clicks are logged through telemetry before onBack or onConfirm runs.
 */
@Composable
fun DisplayContentInitBottomSheet(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: RalriVelViewModel,
    dpValidationViewModel: RalriVelValidationViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onConfirm: (String, String, String, String) -> Unit
) {

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values only update while the screen is visible.
    val name by dpValidationViewModel.name.collectAsStateWithLifecycle()
    val num by dpValidationViewModel.num.collectAsStateWithLifecycle()
    val pin by dpValidationViewModel.pin.collectAsStateWithLifecycle()
    val docnum by dpValidationViewModel.docnum.collectAsStateWithLifecycle()
    // canSubmit is the confirm button's enabled flag; how areInputsValid is derived is decided
    // inside the validation view model.
    val canSubmit by dpValidationViewModel.areInputsValid.collectAsStateWithLifecycle()
    // loginStateFlow uses plain collectAsState, so it is collected whenever this is composed,
    // regardless of lifecycle; a true value adds CheckErrorLoginRalriVel between the form and the
    // buttons.
    val validationResult by viewModel.loginStateFlow.collectAsState()
    val helperTexts = viewModel.configProvider.config.ralriVel
    // Both helper texts fall back to the same string resource when the configured text is empty.
    // For example, an empty ticketPinHelp shows dp_helper_text_login_digital_pass under the PIN
    // field.
    val ticketNumberHelperText = helperTexts.ticketNumberHelp.ifEmpty { stringResource(R.string.dp_helper_text_login_digital_pass) }
    val ticketPinHelperText = helperTexts.ticketPinHelp.ifEmpty { stringResource(R.string.dp_helper_text_login_digital_pass) }
    // The wallet partner method chooses the label and placeholder of the third field: "idPersona"
    // gives the id texts, and any other value gives the number texts.
    val dpWalletPartnerMethod = viewModel.walletPartnerMethod.value

    // Reset all form fields when the sheet is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once when the sheet enters composition, not on
        // recomposition. The name entry is written directly as an empty wrapper with error -1. The
        // other three go through ComposeStateHelper.putWrappedValue with their current wrapper, an
        // empty value and the same -1 error.
        dpValidationViewModel.savedStateHandle["name"] = InputFormWrapper.create("", -1)
        ComposeStateHelper.putWrappedValue(
            wrapper = dpValidationViewModel.docnum.value,
            value = "",
            errorRes = -1,
            savedState = dpValidationViewModel.savedStateHandle,
            id = "docnum"
        )
        ComposeStateHelper.putWrappedValue(
            wrapper = dpValidationViewModel.num.value,
            value = "",
            errorRes = -1,
            savedState = dpValidationViewModel.savedStateHandle,
            id ="num"
        )
        ComposeStateHelper.putWrappedValue(
            wrapper = dpValidationViewModel.pin.value,
            value = "",
            errorRes = -1,
            savedState = dpValidationViewModel.savedStateHandle,
            id = "pin"
        )
    }

    // safeContentPadding keeps the content clear of system bars and keyboard insets;
    // verticalScroll lets the column scroll when the form is taller than the sheet.
    Box(modifier = Modifier.safeContentPadding(), contentAlignment = Alignment.Companion.TopCenter) {
        Column(
            modifier = Modifier.Companion
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 24.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.digital_pass),
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = primaryTextColor(),
                style = AppTheme.typography.title
            )

            Text(
                stringResource(R.string.dp_subtitle_bottomsheet_init),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
                color = getColors().text.secondary,
                style = AppTheme.typography.subtitle
            )

            // Only the num and pin wrappers are passed down, so only those two fields draw error
            // styling; name and docnum errors are stored in saved state without being shown on the
            // field.
            DisplayFormRalriVel(
                ticketNumberHelperText,
                ticketPinHelperText,
                ralriVelValidationViewModel = dpValidationViewModel,
                num = num,
                pin = pin,
                dpWalletPartnerMethod = dpWalletPartnerMethod,
            )

            if (validationResult) {
                CheckErrorLoginRalriVel(telemetry, viewModel)
            }

            // Both buttons take weight 1f on either side of a 16dp spacer, so they split the
            // remaining width equally.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The cancel tap is tracked under the VALIDATE_DIGITAL_PASS route with slug
                // "cancelar" before onBack runs, so the event is sent even if onBack closes the
                // sheet.
                GenericButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        telemetry.trackEvent(
                            hierarchy = ScreenRouteMapper(TelemetryScreen.VALIDATE_DIGITAL_PASS)
                                .routeWith("category", ""),
                            content = ScreenEvent(
                                screen = TelemetryScreen.SEARCH,
                                title = "cta",
                                slug = "cancelar"
                            ).toEvent()
                        )
                        onBack()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.secondary().main),
                    content = DisplayContentInitBottomSheetComposables.CancelButtonLambda
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Confirm tracks slug "confirmar" and then passes name, num, pin and docnum in
                // that order. This differs from the on-screen order of name, docnum, num, pin, so
                // callers must match arguments by position. The button is tappable only while
                // canSubmit is true.
                GenericButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        telemetry.trackEvent(
                            hierarchy = ScreenRouteMapper(TelemetryScreen.VALIDATE_DIGITAL_PASS)
                                .routeWith("category", ""),
                            content = ScreenEvent(
                                screen = TelemetryScreen.SEARCH,
                                title = "cta",
                                slug = "confirmar"
                            ).toEvent()
                        )
                        onConfirm(name.value, num.value, pin.value, docnum.value)
                    },
                    enabled = canSubmit,
                    colors = ButtonDefaults.buttonColors(containerColor = confirmButtonColor()),
                    content = DisplayContentInitBottomSheetComposables.ConfirmButtonLambda
                )
            }
        }
    }
}

/**
 * Lays out the four inputs on the form background, each preceded by a label. Each onValueChanged
 * lambda maps the typed text to an error resource id: null for no error, or -1 when the text
 * equals a non-empty starting value. It then stores InputFormWrapper.create(text, errorId) in
 * savedStateHandle under the field's key.
 */
@Composable
fun DisplayFormRalriVel(
    ticketNumberInfoText: String,
    ticketPinInfoText: String,
    modifier: Modifier = Modifier,
    ralriVelValidationViewModel: RalriVelValidationViewModel,
    num: InputFormWrapper,
    pin: InputFormWrapper,
    dpWalletPartnerMethod: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(formBackground(AppTheme.colors))
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The name label is the only one without the trailing " *" that the other three labels
            // append.
            TextLabel(label = stringResource(R.string.dp_name_label))
            
            CustomTextField(
                text = "",
                label = stringResource(R.string.dp_name_placeholder),
                modifier = Modifier.padding(bottom = 16.dp),
                onValueChanged = { id, text ->
                    val errorId: Int? = when {
                        // Name rules by example: "" gives dp_error_name_empty, "Al" gives
                        // dp_error_name_short, and "Ana" gives null. The name field passes no
                        // validation wrapper, so these ids are stored but not drawn under it.
                        id.isNotEmpty() && text.isNotEmpty() && id == text -> -1
                        text.isEmpty() -> R.string.dp_error_name_empty
                        text.length < 3 -> R.string.dp_error_name_short
                        else -> null
                    }

                    ralriVelValidationViewModel.savedStateHandle["name"] =
                        InputFormWrapper.create(text, errorId)
                }
            )

            TextLabel(label = "${stringResource(R.string.dp_dni_label)} *")
            
            CustomTextField(
                text = "",
                label = stringResource(R.string.dp_dni_placeholder),
                modifier = Modifier.padding(bottom = 16.dp),
                onValueChanged = { id, text ->
                    val errorId: Int? = when {
                        // The document number follows the same rules as the name with its own
                        // messages: "" gives dp_error_dni_empty, "12" gives dp_error_dni_short,
                        // and "123" gives null.
                        id.isNotEmpty() && text.isNotEmpty() && id == text -> -1
                        text.isEmpty() -> R.string.dp_error_dni_empty
                        text.length < 3 -> R.string.dp_error_dni_short
                        else -> null
                    }

                    ralriVelValidationViewModel.savedStateHandle["docnum"] = InputFormWrapper.create(text, errorId)
                }
            )

            TextLabel(label = if (dpWalletPartnerMethod == "idPersona") "${stringResource(R.string.dp_id_label)} *" else "${stringResource(R.string.dp_number_label)} *")
            
            CustomTextField(
                text = "",
                label = if (dpWalletPartnerMethod == "idPersona") stringResource(R.string.dp_id_placeholder) else stringResource(R.string.dp_number_placeholder),
                isNumeric = true,
                validation = num,
                onValueChanged = { id, text ->
                    val errorId: Int? = when {
                        // ".*[^0-9].*" matches any text holding at least one non-digit, so "12a4"
                        // gives dp_error_num_format and "1234" gives null. Empty text contains no
                        // non-digit, so "" also gives null here, unlike the name and document
                        // checks.
                        id.isNotEmpty() && text.isNotEmpty() && id == text -> -1
                        java.util.regex.Pattern.compile(".*[^0-9].*").matcher(text).matches() ->
                            R.string.dp_error_num_format
                        else -> null
                    }
                    ralriVelValidationViewModel.savedStateHandle["num"] =
                        InputFormWrapper.create(text, errorId)
                }
            )
            ShowHelperTextInput(text = ticketNumberInfoText)

            TextLabel(label = "${stringResource(R.string.dp_pin_label)} *")

            // The PIN field is masked, uses a numeric keyboard, accepts at most four characters
            // and shows the asterisk string as its placeholder.
            CustomTextField(
                text = "",
                label = "***************",
                isNumeric = true,
                isPassword = true,
                limitMaxLength = true,
                validation = pin,
                onValueChanged = { id, text ->
                    val errorId: Int? = when {
                        id.isNotEmpty() && text.isNotEmpty() && id == text -> -1
                        // Same pattern as num: a pasted "12-4" stores dp_error_num_format. The
                        // four-character cap in CustomTextField applies before this lambda runs,
                        // so a five-character paste is dropped without any error being stored.
                        java.util.regex.Pattern.compile(".*[^0-9].*").matcher(text).matches() ->
                            R.string.dp_error_num_format
                        else -> null
                    }

                    ralriVelValidationViewModel.savedStateHandle["pin"] =
                        InputFormWrapper.create(text, errorId)
                }
            )
            ShowHelperTextInput(text = ticketPinInfoText)

        }
    }
}

/**
 * Caption above each input; the 8dp bottom padding is the only gap between label and field.
 */
@Composable
private fun TextLabel(label: String) {
    Text(
        text = label,
        color = getColors().text.primary,
        style = AppTheme.typography.label,
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)
    )
}

/**
 * Helper row: a warning_circle icon resolved for the current icon style and tinted neutral, next
 * to caption text. With no content description, accessibility services skip the icon. The
 * extraSmall space above and medium space below separate it from the next label.
 */
@Composable
fun ShowHelperTextInput(text: String) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 0.dp, top = AppTheme.spacings.extraSmall, end = 0.dp, bottom = AppTheme.spacings.medium)
    ) {
        Icon(
            painter = painterResource(id = IconResourceMapper.getIconResourceId("warning_circle", AppTheme.objectStyle.iconStyle)),
            contentDescription = null,
            tint = AppTheme.colors.neutral().subtle
        )
        Text(
            text = text,
            color = helperTextColor(),
            style = AppTheme.typography.caption,
            modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        )
    }
}

/**
 * Error row under a field. It uses the same warning_circle icon, but in the strong error color and
 * with content description "error". It has no bottom padding, so the next element's own padding
 * sets the gap.
 */
@Composable
private fun ShowBelowError(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = 0.dp, top = AppTheme.spacings.extraSmall, end = 0.dp, bottom = 0.dp)
    ) {
        Icon(
            painter = painterResource(id = IconResourceMapper.getIconResourceId("warning_circle", AppTheme.objectStyle.iconStyle)),
            contentDescription = "error",
            tint = AppTheme.colors.error().strong
        )
        Text(
            text = text,
            color = AppTheme.colors.error().strong,
            style = AppTheme.typography.caption,
            modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        )
    }
}
