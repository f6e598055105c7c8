package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.ralrivel.model.PersonalData
import validation.InputFormWrapper

/** The personal-data screen as its route wrapper calls it: the pass and the member's document, back and the pass screen's action. */
@Composable
fun PersonalDataRalriVelDrawer(
    screenState: AnalyticsTracker,
    navController: NavController,
    snackbarState: SnackbarHostState,
    ralriVel: String,
    documentId: String,
    closeBottomSheet: () -> Unit,
    onOptionSelected: (String) -> Unit,
) = PersonalDataRalriVelDrawer(
    telemetry = screenState, navController = navController, snackbarHostState = snackbarState, idRalriVel = ralriVel,
    documentNumber = documentId, onBack = closeBottomSheet, goToRalriVel = { onOptionSelected(it.orEmpty()) },
)

/** The form as the drawer calls it: the save button's top padding follows hasOwnDocument; no sheet holds it (drawerState). */
@Composable
fun PersonalDataRalriVelInfo(
    telemetry: AnalyticsTracker,
    modifier: Modifier,
    navController: NavController,
    viewModel: RalriVelViewModel,
    hasOwnDocument: Boolean,
    drawerState: Any?,
    snackbarHostState: SnackbarHostState,
    ralriVelPersonalData: PersonalData,
    idRalriVel: String,
) = PersonalDataRalriVelInfo(
    telemetry = telemetry, modifier = modifier, navController = navController, ralriVelViewModel = viewModel, visible = hasOwnDocument,
    snackbarHostState = snackbarHostState, ralriVelPersonalData = ralriVelPersonalData, idLoginRalriVel = idRalriVel,
)

/** A field's error under the name the personal-data form reads and writes it (-1 or null: none, 0: the backend's text). */
val InputFormWrapper.error: Int? get() = errorId

fun InputFormWrapper.copy(value: String = this.value, error: Int?) = InputFormWrapper(value, error)

/** The outlined field colours with the disabled text and border the personal-data form sets (its read-only selectors). */
@Composable
internal fun TextFieldDefaults.outlinedTextFieldColors(
    focusedTextColor: Color = Color.Unspecified,
    unfocusedTextColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    errorTextColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    focusedBorderColor: Color = Color.Unspecified,
    unfocusedBorderColor: Color = Color.Unspecified,
    disabledBorderColor: Color = Color.Unspecified,
    errorBorderColor: Color = Color.Unspecified,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = focusedTextColor,
    unfocusedTextColor = unfocusedTextColor,
    disabledTextColor = disabledTextColor,
    errorTextColor = errorTextColor,
    focusedContainerColor = containerColor,
    unfocusedContainerColor = containerColor,
    disabledContainerColor = containerColor,
    errorContainerColor = containerColor,
    focusedBorderColor = focusedBorderColor,
    unfocusedBorderColor = unfocusedBorderColor,
    disabledBorderColor = disabledBorderColor,
    errorBorderColor = errorBorderColor,
)

/** The countries and street types the form's selectors offer. */
suspend fun getCountriesDpCoroutine(viewModel: RalriVelViewModel) {
    viewModel.countriesState.value = viewModel.countriesState.value.copy(loading = true)
    viewModel.countriesState.value = viewModel.countriesState.value.copy(loading = false, countriesDP = viewModel.getCountriesDPUseCase())
}

suspend fun streetTypesCoroutine(viewModel: RalriVelViewModel) = StreetTypesContinuation(viewModel)()
