/*
 * Builds the Compose screen for editing a record's personal data: contact fields, address fields
 * with country and street-type pickers, and the IBAN. PersonalDataRalriVelInfo seeds the
 * validation view model's SavedStateHandle from the loaded PersonalData, lays out the form, and
 * shows a save button that opens a confirmation dialog. Confirming sends every current field value
 * to RalriVelViewModel.editRalriVelPersonalData. While showErrors is set,
 * CheckErrorsPersonalDataRalriVel reads the edit result, shows a snackbar, and turns backend
 * violations into a field-to-message map and error code 0 on the matching field states. Fields
 * read error codes as: null or -1 for none, 0 for backend text, and any other value as a string
 * resource id.
 */
package ralrivel.ui

import analytics2.AnalyticsHierarchy
import analytics.AnalyticsTracker
import analytics2.EventContent
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import config.TelemetryScreen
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.either.Either
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.GenericAlertDialog
import app.ui.components.GenericButton
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import app.ralrivel.model.CountryList
import app.ralrivel.model.PersonalData
import app.ralrivel.model.StreetTypeList
import ralrivel.validation.PersonalDataValidationViewModel
import org.json.JSONException
import org.json.JSONObject
import ui.theme.AppTheme
import validation.InputFormWrapper

/**
 * Handles the outcome of an edit request. Each composition first rewrites every field state with
 * its current value and error -1 and empties mutableSelections. It then derives errors again from
 * editState, so any field marks and messages come only from the latest result.
 */
@Composable
fun CheckErrorsPersonalDataRalriVel(
    navController: NavController,
    viewModel: RalriVelViewModel,
    snackbarHostState: SnackbarHostState,
    personalDataRalriVelValidationViewModel: PersonalDataValidationViewModel,
) {
    // copy keeps the field's text and replaces only error. -1 is the no-error code that
    // CountrySelector and CustomTextField check.
    val inputFormWrapper =
        personalDataRalriVelValidationViewModel.streetState.value.copy(
            value = personalDataRalriVelValidationViewModel.streetState.value.value, error = -1
        )

    // previousBackStackEntry is the validation view model's own SavedStateHandle. The keys written
    // here are the same ones seeded in PersonalDataRalriVelInfo's LaunchedEffect.
    val previousBackStackEntry: SavedStateHandle = personalDataRalriVelValidationViewModel.savedStateHandle

    previousBackStackEntry["street"] = inputFormWrapper

    // route and province are reset here like the other fields, but the violation loop below never
    // marks either of them.
    previousBackStackEntry["route"] = personalDataRalriVelValidationViewModel.routeState.value.copy(
        value = personalDataRalriVelValidationViewModel.routeState.value.value, error = -1
    )

    previousBackStackEntry["number"] = personalDataRalriVelValidationViewModel.numberState.value.copy(
        value = personalDataRalriVelValidationViewModel.numberState.value.value, error = -1
    )

    previousBackStackEntry["floor"] = personalDataRalriVelValidationViewModel.floorState.value.copy(
        value = personalDataRalriVelValidationViewModel.floorState.value.value, error = -1
    )

    previousBackStackEntry["staircase"] = personalDataRalriVelValidationViewModel.staircaseState.value.copy(
        value = personalDataRalriVelValidationViewModel.staircaseState.value.value, error = -1
    )

    previousBackStackEntry["country"] = personalDataRalriVelValidationViewModel.countryState.value.copy(
        value = personalDataRalriVelValidationViewModel.countryState.value.value, error = -1
    )

    previousBackStackEntry["province"] = personalDataRalriVelValidationViewModel.provinceState.value.copy(
        value = personalDataRalriVelValidationViewModel.provinceState.value.value, error = -1
    )

    previousBackStackEntry["locality"] = personalDataRalriVelValidationViewModel.localityState.value.copy(
        value = personalDataRalriVelValidationViewModel.localityState.value.value, error = -1
    )

    previousBackStackEntry["postalCode"] = personalDataRalriVelValidationViewModel.postalCodeState.value.copy(
        value = personalDataRalriVelValidationViewModel.postalCodeState.value.value, error = -1
    )

    previousBackStackEntry["iban"] = personalDataRalriVelValidationViewModel.ibanState.value.copy(
        value = personalDataRalriVelValidationViewModel.ibanState.value.value, error = -1
    )

    previousBackStackEntry["email"] = personalDataRalriVelValidationViewModel.emailState.value.copy(
        value = personalDataRalriVelValidationViewModel.emailState.value.value, error = -1
    )

    previousBackStackEntry["phone"] = personalDataRalriVelValidationViewModel.phoneState.value.copy(
        value = personalDataRalriVelValidationViewModel.phoneState.value.value, error = -1
    )

    // Emptied before the violation loop refills it, so messages from an earlier result do not
    // carry over. In the Right branch it stays empty.
    personalDataRalriVelValidationViewModel.mutableSelections.value = emptyMap()

    // Throws ClassCastException unless editState currently holds a
    // UiEditRalriVelPersonalDataState, so this must only be composed while an edit result is
    // pending.
    when (val result = (viewModel.editState.value as RalriVelViewModel.UiEditRalriVelPersonalDataState).editRalriVelPersonalData) {
        is Either.Right -> {
            // A null value, which is what the error snackbars write back on dismiss, composes
            // nothing, so the snackbar is not shown again.
            result.value?.let {
                // true means the edit was accepted. The screen is popped only after the success
                // snackbar is dismissed, not when it appears.
                if (it) {
                    ShowSnackbarMessage(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.dp_success_edit),
                        type = SnackbarType.SUCCESS.key,
                        onDismissed = {
                            navController.popBackStack()
                        }
                    )
                } else {
                    // false reuses the generic identification error text. Dismissing resets
                    // editState to Right(null) instead of popping, so the form stays open.
                    ShowSnackbarMessage(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.dp_error_identification),
                        type = SnackbarType.ERROR.key,
                        onDismissed = {
                            viewModel.editState.value =
                                RalriVelViewModel.UiEditRalriVelPersonalDataState(
                                    editRalriVelPersonalData = Either.Right(
                                        null
                                    )
                                )
                        }
                    )
                }
            }
        }

        is Either.Left -> {
            // This is remembered across recompositions. An empty string means "show no snackbar",
            // which is the value until the error body has been handled.
            var message: String by remember { mutableStateOf("") }

            // uiError.message is parsed as a JSON object. A body that is not a JSON object throws
            // JSONException and lands in the catch below.
            val uiError = result.leftValue
            try {
                // Example: {"violations":[{"propertyPath":"zip","message":"Invalid"}]} puts "zip"
                // -> "Invalid" in the map and sets postalCode's error to 0, so that field shows
                // its backError for "zip". Because the array is not empty, the snackbar shows the
                // generic identification text.
                val jsonObject = JSONObject(uiError.message)
                // getJSONArray throws when violations is missing, so a body with only a "message"
                // key never reaches the server-text branch and ends in the generic error.
                val array = jsonObject.getJSONArray("violations")
                val len = array.length()
                for (i in 0 until len) {
                    // This local message shadows the remembered one, so each violation's text goes
                    // only into the map. The remembered message is assigned after the loop.
                    val message = array.getJSONObject(i).getString("message")
                    // propertyPath uses backend names. The when below maps streetNumber,
                    // floorStair and zip onto the local keys number, staircase and postalCode; the
                    // other handled names match directly.
                    val propertyPath = array.getJSONObject(i).getString("propertyPath")

                    // The map is copied, changed and reassigned rather than mutated in place, so
                    // the state holder receives a new value. A repeated propertyPath keeps its
                    // last message, and a path the when does not list still lands in the map but
                    // marks no field.
                    val mutableList = personalDataRalriVelValidationViewModel.mutableSelections.value.toMutableMap()
                    mutableList[propertyPath] = message
                    personalDataRalriVelValidationViewModel.mutableSelections.value = mutableList

                    // Mark the field reported by the backend so its own error text is shown
                    when (propertyPath) {
                        "street" -> { previousBackStackEntry["street"] = personalDataRalriVelValidationViewModel.streetState.value.copy(value = personalDataRalriVelValidationViewModel.streetState.value.value, error = 0) }
                        "streetNumber" -> { previousBackStackEntry["number"] = personalDataRalriVelValidationViewModel.numberState.value.copy(value = personalDataRalriVelValidationViewModel.numberState.value.value, error = 0) }
                        "floor" -> { previousBackStackEntry["floor"] = personalDataRalriVelValidationViewModel.floorState.value.copy(value = personalDataRalriVelValidationViewModel.floorState.value.value, error = 0) }
                        "floorStair" -> { previousBackStackEntry["staircase"] = personalDataRalriVelValidationViewModel.staircaseState.value.copy(value = personalDataRalriVelValidationViewModel.staircaseState.value.value, error = 0) }
                        "country" -> { previousBackStackEntry["country"] = personalDataRalriVelValidationViewModel.countryState.value.copy(value = personalDataRalriVelValidationViewModel.countryState.value.value, error = 0) }
                        "locality" -> { previousBackStackEntry["locality"] = personalDataRalriVelValidationViewModel.localityState.value.copy(value = personalDataRalriVelValidationViewModel.localityState.value.value, error = 0) }
                        "zip" -> { previousBackStackEntry["postalCode"] = personalDataRalriVelValidationViewModel.postalCodeState.value.copy(value = personalDataRalriVelValidationViewModel.postalCodeState.value.value, error = 0) }
                        "iban" -> { previousBackStackEntry["iban"] = personalDataRalriVelValidationViewModel.ibanState.value.copy(value = personalDataRalriVelValidationViewModel.ibanState.value.value, error = 0) }
                        "email" -> { previousBackStackEntry["email"] = personalDataRalriVelValidationViewModel.emailState.value.copy(value = personalDataRalriVelValidationViewModel.emailState.value.value, error = 0) }
                        "phone" -> { previousBackStackEntry["phone"] = personalDataRalriVelValidationViewModel.phoneState.value.copy(value = personalDataRalriVelValidationViewModel.phoneState.value.value, error = 0) }
                        "documentNumber" -> {}
                    }
                }

                // Server text is shown only when there are no violations and "message" is
                // non-empty. Any violation gives the "generic_error" sentinel. With an empty array
                // and no "message" key, get() throws and the generic error is shown.
                message = if (jsonObject.getJSONArray("violations").length() == 0 &&
                    jsonObject.get("message").toString().isNotEmpty()
                ) {
                    jsonObject.get("message").toString()
                } else {
                    "generic_error"
                }

            } catch (ex: JSONException) {
                // Field marks and map entries written before the exception are kept, and the
                // generic error snackbar is shown.
                ex.printStackTrace()
                message = "generic_error"
            }

            // Every path above has set message to non-empty text by this point: either server text
            // or the "generic_error" sentinel.
            if (message.isNotEmpty()) {
                // The sentinel maps to the localized identification error. Any other value is
                // server text shown as it is.
                val messageText = if (message == "generic_error") {
                    stringResource(R.string.dp_error_identification)
                } else {
                    message
                }

                // Dismissing writes Right(null). The next composition then takes the Right branch,
                // where null shows nothing.
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    message = messageText,
                    type = SnackbarType.ERROR.key,
                    onDismissed = {
                        viewModel.editState.value =
                            RalriVelViewModel.UiEditRalriVelPersonalDataState(
                                editRalriVelPersonalData = Either.Right(
                                    null
                                )
                            )
                    }
                )
            }
        }
    }
}

/**
 * Read-only dropdown for the country. It shows country names but reports ISO codes: picking an
 * entry calls onCountrySelected with the selectedCountry parameter as the first argument and the
 * chosen isoCode as the second. valueCountry is remembered without a key, so once composed, a new
 * selectedCountry does not replace the shown text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountrySelector(
    countries: CountryList,
    selectedCountry: String,
    onCountrySelected: (String, String) -> Unit,
    inputFormWrapper: InputFormWrapper,
    backError: String
) {
    var valueCountry by remember { mutableStateOf(selectedCountry) }
    var showDropdown by remember {
        mutableStateOf(
            false
        )
    }

    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        // onExpandedChange toggles the flag. Picking an item or dismissing the menu sets it back
        // to false.
        ExposedDropdownMenuBox(
            expanded = showDropdown, onExpandedChange = {
                showDropdown = !showDropdown
            },
            modifier = Modifier
                .padding(bottom = 24.dp)
        ) {
            // Disabled and read-only, so it takes no typing, while menuAnchor ties it to the menu
            // box. The disabled text and border colors are set to the same primary text and
            // regular outline colors used when enabled.
            OutlinedTextField(
                value = valueCountry,
                onValueChange = { valueCountry = it },
                modifier = Modifier
                    .height(52.dp)
                    .menuAnchor()
                    .fillMaxWidth(),
                enabled = false,
                readOnly = true,
                textStyle = AppTheme.typography.bodyLarge,
                placeholder = { Text(text = stringResource(R.string.country)) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showDropdown) },
                isError = inputFormWrapper.error != null && inputFormWrapper.error != -1,
                shape = RoundedCornerShape(AppTheme.style.corners.medium),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedTextColor = AppTheme.colors.text.primary,
                    unfocusedTextColor = AppTheme.colors.text.primary,
                    disabledTextColor = AppTheme.colors.text.primary,
                    errorTextColor = AppTheme.colors.feedback.error,
                    containerColor = AppTheme.colors.background.primary,
                    focusedBorderColor = AppTheme.colors.brand.primary,
                    unfocusedBorderColor = AppTheme.colors.outline.regular,
                    disabledBorderColor = AppTheme.colors.outline.regular,
                    errorBorderColor = AppTheme.colors.feedback.error
                )
            )

            ExposedDropdownMenu(
                expanded = showDropdown,
                onDismissRequest = { showDropdown = false }) {
                // Each item shows country.name, while the callback receives isoCode. This matches
                // PersonalDataRalriVelInfo, which looks up the stored value by isoCode.
                countries.data.forEach { country ->
                    DropdownMenuItem(
                        text = { Text(country.name) }, onClick = {
                            valueCountry = country.name
                            onCountrySelected(selectedCountry, country.isoCode)
                            showDropdown = false
                        }
                    )
                }
            }
        }

        // Error codes: null or -1 shows nothing, 0 shows backError from the server, and any other
        // value is resolved with stringResource. For example, error 0 with backError "Invalid"
        // shows "Invalid" under the field.
        if (inputFormWrapper.error != null && inputFormWrapper.error != -1) {
            if (inputFormWrapper.error == 0) {
                ShowBelowError(backError)
            } else {
                ShowBelowError(stringResource(inputFormWrapper.error!!))
            }
        }
    }
}

/**
 * Text field with a placeholder label and an error line beneath it. The text is held locally as a
 * TextFieldValue remembered from initialValue, so later changes to initialValue do not reset what
 * was typed. Each edit is also reported through onValueChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextField(
    initialValue: String,
    label: String,
    inputFormWrapper: InputFormWrapper,
    onValueChanged: (String, String) -> Unit,
    password: Boolean = false,
    enabled: Boolean = true,
    backError: String
) {
    var value by remember { mutableStateOf(TextFieldValue(initialValue)) }
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Input is masked only when password is true; otherwise text is shown unchanged.
        val visualTransformation: VisualTransformation =
            if (password) PasswordVisualTransformation() else VisualTransformation.None

        // The callback runs before local state updates, and its first argument is always
        // initialValue, not the previous text. For example, starting from "abc" and typing "d"
        // calls onValueChanged("abc", "abcd").
        OutlinedTextField(
            value = value,
            onValueChange = { newValue ->
                onValueChanged.invoke(initialValue, newValue.text)
                value = newValue
            },
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth(),
            enabled = enabled,
            readOnly = !enabled,
            textStyle = AppTheme.typography.bodyLarge,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(AppTheme.style.corners.medium),
            isError = inputFormWrapper.error != null && inputFormWrapper.error != -1,
            placeholder = {
                Text(
                    text = label,
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.bodyLarge
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedTextColor = AppTheme.colors.text.primary,
                unfocusedTextColor = AppTheme.colors.text.primary,
                containerColor = if (enabled) AppTheme.colors.surface.enabled else AppTheme.colors.surface.disabled,
                focusedBorderColor = AppTheme.colors.brand.primary,
                unfocusedBorderColor = AppTheme.colors.outline.regular,
                disabledBorderColor = AppTheme.colors.outline.regular,
                errorBorderColor = AppTheme.colors.feedback.error
            )
        )

        // Same error-code rule as in CountrySelector: 0 shows backError, and other codes except -1
        // are treated as resource ids.
        if (inputFormWrapper.error != null && inputFormWrapper.error != -1) {
            if (inputFormWrapper.error == 0) {
                ShowBelowError(backError)
            } else {
                ShowBelowError(stringResource(inputFormWrapper.error!!))
            }
        }
    }
}

/**
 * Save button under the form. It only raises dialogVisible; the edit request itself is sent from
 * the confirmation dialog. PersonalDataRalriVelInfo passes isValid as enabled.
 */
@Composable
fun DisplayButtonSavePersonalDataRalriVel(
    viewModel: RalriVelViewModel,
    visible: Boolean,
    enabled: Boolean
) {
    // Top padding is 16dp when visible is true and 4dp otherwise. visible changes only this
    // spacing; the button is composed either way.
    val paddingTop = (if (visible) 16 else 4).dp

    Box(
        modifier = Modifier
            .background(AppTheme.colors.background.secondary)
            .padding(
                top = paddingTop,
                bottom = 16.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        GenericButton(
            onClick = {
                viewModel.dialogVisible.value = true
            },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = enabled,
        ) {
            Text(text = stringResource(R.string.dp_save_changes))
        }
    }
}

/**
 * Confirmation dialog for saving. Whether it shows depends on viewModel.dialogState, while both
 * buttons clear dialogVisible. Each button logs a CTA event under the
 * EDIT_SAVE_CHANGES_DIGITAL_PASS route: "cancelar" on dismiss and "guardar" on confirm.
 */
@Composable
fun DisplayDialogConfirmSavePersonalDataRalriVel(
    telemetry: AnalyticsTracker,
    viewModel: RalriVelViewModel,
    idRalriVel:String,
    documentNumber: String,
    email: String,
    phone:String,
    street:String,
    streetType:String,
    streetNumber:String,
    floor:String,
    floorStair:String,
    country:String,
    locality:String,
    zip:String,
    iban:String,
) {
    // Collected with collectAsState, so the dialog recomposes whenever dialogState emits.
    val stateDialogFlow = viewModel.dialogState.collectAsState()
    // On confirm, the edit call comes first, then loading is set and the dialog hidden. The
    // arguments are passed by position, so their order must match editRalriVelPersonalData's
    // parameters.
    GenericAlertDialog(
        buttonText = stringResource(R.string.dp_button_accept),
        closeText = stringResource(R.string.cancel_dialog),
        title = stringResource(R.string.dp_save_changes),
        description = stringResource(R.string.dp_replace_warning),
        showDialog = stateDialogFlow.value,
        onDismiss = {
            viewModel.dialogVisible.value = false
            telemetry.trackEvent(
                ScreenRouteMapper(TelemetryScreen.EDIT_SAVE_CHANGES_DIGITAL_PASS).routeWith("category", ""),
                ScreenEvent(TelemetryScreen.SEARCH, "cta", "cancelar").toEvent()
            )
        },
        onConfirm = {
            viewModel.editRalriVelPersonalData(
                idRalriVel,
                documentNumber,
                email,
                phone,
                street,
                streetType,
                streetNumber,
                floor,
                floorStair,
                country,
                locality,
                zip,
                iban
            )
            viewModel.loading.value = true
            viewModel.dialogVisible.value = false
            telemetry.trackEvent(
                ScreenRouteMapper(TelemetryScreen.EDIT_SAVE_CHANGES_DIGITAL_PASS).routeWith("category", ""),
                ScreenEvent(TelemetryScreen.SEARCH, "cta", "guardar").toEvent()
            )
        })
}

/**
 * Lays out the fields in three sections: subscriber data, residence and bank account. Each text
 * field gets its InputFormWrapper for error state and a view-model callback for edits. Its
 * backError is looked up in the map by the backend propertyPath name, falling back to "" when
 * there is no entry.
 */
@Composable
fun DisplayFormPersonalDataRalriVel(
    modifier: Modifier = Modifier,
    personalDataRalriVelValidationViewModel: PersonalDataValidationViewModel,
    emailWrapper: InputFormWrapper,
    phoneWrapper: InputFormWrapper,
    streetWrapper: InputFormWrapper,
    numberWrapper: InputFormWrapper,
    floorWrapper: InputFormWrapper,
    staircaseWrapper: InputFormWrapper,
    localityWrapper: InputFormWrapper,
    postalCodeWrapper: InputFormWrapper,
    countryWrapper: InputFormWrapper,
    ibanWrapper: InputFormWrapper,
    ralriVelPersonalData: PersonalData,
    countries: CountryList,
    streetTypes: StreetTypeList,
    currentStreetType: String,
    currentCountry: String,
    backError: Map<String, String>
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.primary)
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.dp_subscriber_data),
                color = AppTheme.colors.text.primary,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextLabel(stringResource(R.string.dp_dni_label) + "*")
            // The document number is shown disabled with a fresh InputFormWrapper, so it carries
            // none of the validation view model's error state.
            CustomTextField(
                ralriVelPersonalData.documentNumber,
                stringResource(R.string.dp_dni_label),
                InputFormWrapper(),
                personalDataRalriVelValidationViewModel::onDocumentNumberEntered,
                enabled = false, backError = backError["documentNumber"] ?: ""
            )

            TextLabel(stringResource(R.string.email) + "*")
            CustomTextField(
                ralriVelPersonalData.email,
                stringResource(R.string.email),
                emailWrapper,
                personalDataRalriVelValidationViewModel::onEmailEntered,
                backError = backError["email"] ?: ""
            )

            TextLabel(stringResource(R.string.dp_phone) + "*")
            CustomTextField(
                ralriVelPersonalData.phone,
                stringResource(R.string.dp_phone),
                phoneWrapper,
                personalDataRalriVelValidationViewModel::onPhoneEntered,
                backError = backError["phone"] ?: ""
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.dp_residence_info),
                color = AppTheme.colors.text.primary,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(8.dp))

            TextLabel(stringResource(R.string.dp_street) + "*")
            CustomTextField(
                ralriVelPersonalData.street,
                stringResource(R.string.dp_street),
                streetWrapper,
                personalDataRalriVelValidationViewModel::onStreetEntered,
                backError = backError["street"] ?: ""
            )

            // Street type and number share a row at equal weights. The street-type selector gets
            // no wrapper or backError, so it never shows an error line.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    TextLabel(stringResource(R.string.dp_way) + "*")
                    StreetTypeSelector(
                        streetTypes,
                        currentStreetType,
                        personalDataRalriVelValidationViewModel::onRouteEntered
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                ) {
                    TextLabel(stringResource(R.string.dp_number) + "*")
                    CustomTextField(
                        ralriVelPersonalData.streetNumber,
                        stringResource(R.string.dp_number),
                        numberWrapper,
                        personalDataRalriVelValidationViewModel::onNumberEntered,
                        backError = backError["streetNumber"] ?: ""
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    // Floor and staircase labels have no asterisk, unlike the other fields in the
                    // form.
                    TextLabel(stringResource(R.string.dp_floor))
                    CustomTextField(
                        ralriVelPersonalData.floor,
                        stringResource(R.string.dp_floor),
                        floorWrapper,
                        personalDataRalriVelValidationViewModel::onFloorEntered,
                        backError = backError["floor"] ?: ""
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                ) {
                    TextLabel(stringResource(R.string.dp_staircase))
                    CustomTextField(
                        ralriVelPersonalData.floorStair,
                        stringResource(R.string.dp_staircase),
                        staircaseWrapper,
                        personalDataRalriVelValidationViewModel::onStaircaseEntered,
                        backError = backError["floorStair"] ?: ""
                    )
                }
            }


            TextLabel(stringResource(R.string.country) + "*")
            // The selector is given currentCountry, which is the resolved display name, while
            // onCountryEntered receives the ISO code of any pick.
            CountrySelector(
                countries,
                currentCountry,
                personalDataRalriVelValidationViewModel::onCountryEntered,
                countryWrapper,
                backError["country"] ?: ""
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Locality takes two thirds of the row and postal code one third (weights 2 and
                // 1).
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .padding(end = 8.dp)
                ) {
                    TextLabel(stringResource(R.string.dp_locality) + "*")
                    CustomTextField(
                        ralriVelPersonalData.locality,
                        stringResource(R.string.dp_locality),
                        localityWrapper,
                        personalDataRalriVelValidationViewModel::onLocalityEntered,
                        backError = backError["locality"] ?: ""
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                ) {
                    TextLabel(stringResource(R.string.dp_postal_code) + "*")
                    CustomTextField(
                        ralriVelPersonalData.zip,
                        stringResource(R.string.dp_postal_code),
                        postalCodeWrapper,
                        personalDataRalriVelValidationViewModel::onPostalCodeEntered,
                        backError = backError["zip"] ?: ""
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.dp_bank_account_info),
                color = AppTheme.colors.text.primary,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(8.dp))

            TextLabel(stringResource(R.string.dp_iban) + "*")
            CustomTextField(
                ralriVelPersonalData.iban,
                stringResource(R.string.dp_iban),
                ibanWrapper,
                personalDataRalriVelValidationViewModel::onIbanEntered,
                backError = backError["iban"] ?: ""
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Entry screen for editing the personal data. It seeds the validation state from
 * ralriVelPersonalData, shows the form and save button, and composes the error handler and the
 * confirm dialog.
 */
@Composable
fun PersonalDataRalriVelInfo(
    telemetry: AnalyticsTracker,
    modifier: Modifier,
    navController: NavController,
    ralriVelViewModel: RalriVelViewModel,
    visible:Boolean,
    personalDataRalriVelValidationViewModel: PersonalDataValidationViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    ralriVelPersonalData: PersonalData,
    idLoginRalriVel: String
) {
    // Each field state is collected with lifecycle awareness. These wrappers drive the error
    // display, and their value fields are what the dialog submits.
    val street by personalDataRalriVelValidationViewModel.streetState.collectAsStateWithLifecycle()
    val email by personalDataRalriVelValidationViewModel.emailState.collectAsStateWithLifecycle()
    val phone by personalDataRalriVelValidationViewModel.phoneState.collectAsStateWithLifecycle()
    val route by personalDataRalriVelValidationViewModel.routeState.collectAsStateWithLifecycle()
    val number by personalDataRalriVelValidationViewModel.numberState.collectAsStateWithLifecycle()
    val floor by personalDataRalriVelValidationViewModel.floorState.collectAsStateWithLifecycle()
    val staircase by personalDataRalriVelValidationViewModel.staircaseState.collectAsStateWithLifecycle()
    val country by personalDataRalriVelValidationViewModel.countryState.collectAsStateWithLifecycle()
    val locality by personalDataRalriVelValidationViewModel.localityState.collectAsStateWithLifecycle()
    val postalCode by personalDataRalriVelValidationViewModel.postalCodeState.collectAsStateWithLifecycle()
    val iban by personalDataRalriVelValidationViewModel.ibanState.collectAsStateWithLifecycle()
    val isValid by personalDataRalriVelValidationViewModel.isValid.collectAsStateWithLifecycle()
    // showErrors decides whether the edit-result handler is composed.
    val option = ralriVelViewModel.showErrors.collectAsState()
    val selections = personalDataRalriVelValidationViewModel.selections.collectAsState()
    val streetTypes = ralriVelViewModel.streetTypesState
    val countries = ralriVelViewModel.countriesState

    // Resolves the stored street type id to its display name. With no match the result is "", so
    // the selector shows only its placeholder.
    val currentValueStreetType =
        streetTypes.value.streetTypes.data.find {
            it.id == ralriVelPersonalData.streetType
        }?.name ?: ""

    // The same lookup for country, done by isoCode. For example, a stored "FR" shows the name of
    // the entry whose isoCode is "FR", and an unknown code shows "".
    val currentValueCountry =
        countries.value.countriesDP.data.find {
            it.isoCode == ralriVelPersonalData.country
        }?.name ?: ""

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // It writes the loaded values with error -1 under the same keys that
    // CheckErrorsPersonalDataRalriVel resets. The visible text fields take their starting text
    // straight from ralriVelPersonalData, so this only fills the validation state behind them.
    LaunchedEffect(Unit) {
        personalDataRalriVelValidationViewModel.savedStateHandle["street"] =
            personalDataRalriVelValidationViewModel.streetState.value.copy(
                value = ralriVelPersonalData.street, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["route"] =
            personalDataRalriVelValidationViewModel.routeState.value.copy(
                value = ralriVelPersonalData.streetType, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["number"] =
            personalDataRalriVelValidationViewModel.numberState.value.copy(
                value = ralriVelPersonalData.streetNumber, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["floor"] =
            personalDataRalriVelValidationViewModel.floorState.value.copy(
                value = ralriVelPersonalData.floor, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["staircase"] =
            personalDataRalriVelValidationViewModel.staircaseState.value.copy(
                value = ralriVelPersonalData.floorStair, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["country"] =
            personalDataRalriVelValidationViewModel.countryState.value.copy(
                value = ralriVelPersonalData.country, error = -1
            )
        // province has no source in PersonalData here and is always seeded as "".
        personalDataRalriVelValidationViewModel.savedStateHandle["province"] =
            personalDataRalriVelValidationViewModel.provinceState.value.copy(
                value = "", error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["locality"] =
            personalDataRalriVelValidationViewModel.localityState.value.copy(
                value = ralriVelPersonalData.locality, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["postalCode"] =
            personalDataRalriVelValidationViewModel.postalCodeState.value.copy(
                value = ralriVelPersonalData.zip, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["iban"] =
            personalDataRalriVelValidationViewModel.ibanState.value.copy(
                value = ralriVelPersonalData.iban, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["email"] =
            personalDataRalriVelValidationViewModel.emailState.value.copy(
                value = ralriVelPersonalData.email, error = -1
            )
        personalDataRalriVelValidationViewModel.savedStateHandle["phone"] =
            personalDataRalriVelValidationViewModel.phoneState.value.copy(
                value = ralriVelPersonalData.phone, error = -1
            )
    }

    // Composed on each recomposition while showErrors is true, and each time it runs its field
    // reset and violation parsing again.
    if (option.value) {
        CheckErrorsPersonalDataRalriVel(
            navController,
            ralriVelViewModel,
            snackbarHostState,
            personalDataRalriVelValidationViewModel
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Divider(
            color = AppTheme.colors.outline.regular
        )
        // backError comes from the validation view model's selections, keyed by backend
        // propertyPath names.
        DisplayFormPersonalDataRalriVel(
            modifier = Modifier.weight(1f),
            personalDataRalriVelValidationViewModel = personalDataRalriVelValidationViewModel,
            emailWrapper = email,
            phoneWrapper = phone,
            streetWrapper=street,
            numberWrapper=number,
            floorWrapper=floor,
            staircaseWrapper=staircase,
            localityWrapper=locality,
            postalCodeWrapper=postalCode,
            countryWrapper=country,
            ibanWrapper=iban,
            ralriVelPersonalData=ralriVelPersonalData,
            countries=countries.value.countriesDP,
            streetTypes=streetTypes.value.streetTypes,
            currentStreetType = currentValueStreetType,
            currentCountry = currentValueCountry,
            backError = selections.value
        )
        // isValid from the validation view model enables or disables the button.
        DisplayButtonSavePersonalDataRalriVel(ralriVelViewModel, visible, isValid)
    }
    // Always composed, but hidden unless dialogState is true. The submitted values come from the
    // collected states, with route carrying the street type id. The document number is taken
    // unchanged from ralriVelPersonalData.
    DisplayDialogConfirmSavePersonalDataRalriVel(
        telemetry,
        ralriVelViewModel,
        idLoginRalriVel,
        ralriVelPersonalData.documentNumber,
        email.value,
        phone.value,
        street.value,
        route.value,
        number.value,
        floor.value,
        staircase.value,
        country.value,
        locality.value,
        postalCode.value,
        iban.value
    )
}

/**
 * Error line under a field: a warning icon, looked up by name for the current icon style, followed
 * by the text. Both are drawn in the feedback error color.
 */
@Composable
private fun ShowBelowError(text: String) {
    Row(
        modifier = Modifier
            .padding(top = AppTheme.spacings.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(
                IconUtils.getIconResourceId(
                    "warning_circle",
                    AppTheme.style.iconType
                )
            ),
            contentDescription = "error",
            tint = AppTheme.colors.feedback.error
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme.colors.feedback.error,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Read-only dropdown for the street type, built like CountrySelector but without an error line. It
 * shows names and reports ids: onStreetTypeSelected gets the selectedStreetType parameter and the
 * chosen streetType.id. The shown name is local state, remembered once from selectedStreetType.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreetTypeSelector(
    streetTypes: StreetTypeList,
    selectedStreetType: String,
    onStreetTypeSelected: (String, String) -> Unit
) {
    var valueStreetType by remember { mutableStateOf(selectedStreetType) }
    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded, onExpandedChange = {
            expanded = !expanded
        },
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        OutlinedTextField(
            value = valueStreetType,
            onValueChange = { valueStreetType = it },
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            enabled = false,
            readOnly = true,
            textStyle = AppTheme.typography.bodyLarge,
            placeholder = { Text(text = stringResource(R.string.dp_way)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            shape = RoundedCornerShape(AppTheme.style.corners.medium),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedTextColor = AppTheme.colors.text.primary,
                disabledTextColor = AppTheme.colors.text.primary,
                containerColor = AppTheme.colors.background.primary,
                focusedBorderColor = AppTheme.colors.brand.primary,
                unfocusedBorderColor = AppTheme.colors.outline.regular,
                disabledBorderColor = AppTheme.colors.outline.regular
            )
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }) {
            // For example, choosing an entry named "Avenue" with id "AV" shows "Avenue" and calls
            // onStreetTypeSelected(selectedStreetType, "AV").
            streetTypes.data.forEach { streetType ->
                DropdownMenuItem(
                    text = { Text(streetType.name) }, onClick = {
                        valueStreetType = streetType.name
                        onStreetTypeSelected(selectedStreetType, streetType.id)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Label placed above each field, with 12dp below it, in the label text color.
 */
@Composable
private fun TextLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 12.dp),
        color = AppTheme.colors.text.label,
        style = AppTheme.typography.labelLarge,
    )
}
