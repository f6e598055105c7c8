/*
 * Builds a form card in Jetpack Compose from a module's questions and reports each field change to
 * a validation view model. FormInfo chooses a field composable for each question type. It wires
 * each field to formViewModel::validateInput with the question's position, type, configuration and
 * the current preset. The view model keeps wrappers per preset, and their errorId drives the
 * inline error text. Each field keeps its own display state and resets it in a DisposableEffect
 * keyed by one flag, so changing that flag clears the form and reports the initial values again.
 * Submission reaches onSend only when the preset's validity entry is true.
 */
package forms

import android.app.DatePickerDialog
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import app.content.DataModule
import ui.form.formColors
import app.ui.utils.IconUtils.getIconResourceId as iconResourceId
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.form.FormFile
import app.form.FormViolation
import app.form.Question
import app.form.Configuration as QuestionConfiguration
import app.form.Option as QuestionOption
import ui.theme.Theme
import forms2.FieldType
import validation.InputFormWrapper
import forms2.FormViewModel as InputValidationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * FormInfo — Composables principales para construir formularios dinámicos.
 *
 * Incluye componentes para campos de texto con validación, selectores de fecha,
 * switches animados, checkboxes y el formulario completo.
 */

/** Switch animado dibujado sobre un Canvas */
@Composable
fun SwitchForm(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    width: Float = 2f,
    height: Dp = 26.dp,
    thumbSize: Dp = 14.dp,
    trackColor: Color = Theme.colors.brand.primary,
    thumbColor: Color = Theme.colors.neutral.light,
    scale: Dp = 2.dp,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // Seeded from `checked`, but the effect below also runs on first composition and sets it to
    // false, so the switch starts unchecked whatever `checked` says; after that only taps change
    // it.
    val isChecked = remember { mutableStateOf(checked) }

    // Al cambiar la clave el switch vuelve a quedar desactivado
    DisposableEffect(enabled) {
        // Runs when the switch enters composition and again each time `enabled` changes. Only the
        // drawn state is cleared here: onCheckedChange is not called, so the stored answer is
        // reset by the caller, not by the switch.
        isChecked.value = false
        onDispose { }
    }

    // With the defaults the thumb radius is 14/2 - 2 = 5dp, which leaves `scale` as the gap
    // between the thumb and the track edge.
    val thumbRadius = thumbSize / 2 - scale
    // The thumb centre is measured from the left edge of the 26dp-wide track. Checked gives 26 - 5
    // - 2 = 19dp and unchecked gives 5 + 2 = 7dp, so the thumb covers 2..12dp or 14..24dp and
    // keeps a 2dp margin on either side.
    val offset = if (isChecked.value) {
        with(LocalDensity.current) { (height - thumbRadius - scale).toPx() }
    } else {
        with(LocalDensity.current) { (thumbRadius + scale).toPx() }
    }
    // Animates the centre between the two pixel offsets each time isChecked flips, so the thumb
    // slides over several frames instead of jumping.
    val animatedOffset = animateFloatAsState(targetValue = offset)

    // The Canvas is measured as height by thumbSize, which is 26dp by 14dp with the defaults. It
    // is then drawn larger by the `width` factor. Scale changes only the drawing, not the measured
    // size.
    Canvas(
        modifier = modifier
            .padding(start = 12.dp, end = 20.dp, bottom = 24.dp)
            .size(height, thumbSize)
            .scale(width)
            .pointerInput(Unit) {
                // Keyed by Unit, so the gesture block is installed once. Each tap flips the local
                // state first and then passes the new value to onCheckedChange.
                detectTapGestures(onTap = {
                    isChecked.value = !isChecked.value
                    onCheckedChange(isChecked.value)
                })
            }
    ) {
        // The track uses trackColor when checked and thumbColor when unchecked; the 10dp corner
        // radius rounds its ends.
        drawRoundRect(
            color = if (isChecked.value) trackColor else thumbColor,
            cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
        )
        // The thumb is always white and vertically centred at half the canvas height; only its x
        // position follows the animation.
        drawCircle(
            color = Color.White,
            radius = thumbRadius.toPx(),
            center = Offset(animatedOffset.value, size.height / 2)
        )
    }
}

// ---- Selector customizado con dropdown -------------------------------------------------------------------------

/** Selector desplegable con validación de errores */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSelector(
    list: List<QuestionOption>,
    selectedLabel: String,
    inputFormWrapper: InputFormWrapper,
    onSelect: (Int, String, String?, FieldType, QuestionConfiguration, Boolean, Preset) -> Unit,
    id: Int,
    enabled: Boolean,
    configuration: QuestionConfiguration,
    preset: Preset,
    violation: FormViolation?,
    required: Boolean,
    readOnly: Boolean,
) {
    // Keyed by `id`, but each instance only ever writes its own id. It holds the option name shown
    // in the field, while onSelect receives option.id.
    val selectedOptions = remember { mutableStateMapOf<Int, String>() }
    // Whether the menu is open. The anchor box toggles it, and dismissal or a choice closes it.
    val expanded = remember { mutableStateOf(false) }
    // Kept in state so the same requester stays attached to the field across recompositions and is
    // reached by the focus effects below.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Al cambiar la clave se limpia la selección
    DisposableEffect(readOnly) {
        // This also runs on first composition, so every selector starts empty. It runs again each
        // time readOnly changes, which wipes the shown name too.
        selectedOptions.clear()
        // Sends an empty value with twig null, so after each reset the view model sees the
        // question as unanswered.
        onSelect(id, "", null, FieldType.SELECT, configuration, enabled, preset)
        onDispose { }
    }

    // Each tap on the anchor flips `expanded`.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        // Read-only display of the chosen option's name for this id. The empty onValueChange means
        // typing never changes it, and menuAnchor places the menu relative to this field.
        OutlinedTextField(
            value = selectedOptions[id] ?: "",
            onValueChange = {},
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .focusRequester(focusRequester.value),
            readOnly = true,
            placeholder = { Text(text = selectedLabel) },
        )
        // Lists the options in the given order. Dismissing the menu only closes it and leaves the
        // selection unchanged.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // A choice stores the display name locally, sends option.id to onSelect, then closes
            // the menu.
            list.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option.name) },
                    onClick = {
                        selectedOptions[id] = option.name
                        onSelect(id, option.id, null, FieldType.SELECT, configuration, enabled, preset)
                        expanded.value = false
                    }
                )
            }
        }
    }
    // errorId is a string resource id; both null and -1 mean there is no error.
    val error = inputFormWrapper.errorId
    // The error needs `required` to be true. FormInfo passes its isLoading flag into that slot, so
    // local errors appear only after the submit button has been pressed.
    if (error != null && error != -1 && required) {
        // Launched each time the error branch is entered, and again whenever the preset's
        // combine() key changes while the error is shown.
        LaunchedEffect(preset.combine()) { focusRequester.value.requestFocus() }
        ShowBelowError(stringResource(error))
    }
    if (violation != null) {
        // Keyed by violation.hash, so each distinct server violation pulls focus once.
        LaunchedEffect(violation.hash) { focusRequester.value.requestFocus() }
        // The server message is shown as received, below any local error.
        ShowBelowError(violation.message)
    }
}

// ---- Checkbox ---------------------------------------------------------------------------------------------------

/** Pregunta de tipo checkbox representada con un switch y su error */
@Composable
fun CheckField(
    inputValidationViewModel: InputValidationViewModel,
    question: Question,
    preset: Preset,
    violation: FormViolation?,
    checked: Boolean,
    enabled: Boolean,
    inputFormWrapper: InputFormWrapper,
) {
    val states = remember { mutableStateMapOf<Int, Boolean>() }
    // Attached to the whole row so the error effect below can move focus to this question.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Al cambiar la clave el valor vuelve a "false"
    DisposableEffect(checked) {
        // Runs on first composition and whenever `checked` changes, and reports the string
        // "false". This keeps the view model in step with the switch, which clears itself on the
        // same flag through its `enabled` parameter.
        inputValidationViewModel.validateInput(
            question.position, "false", null, FieldType.CHECKBOX, question.configuration, question.required, preset
        )
        onDispose { }
    }

    // The label sits on the left and takes all spare width through weight(1f); the switch sits on
    // the right.
    Row(
        modifier = Modifier
            .focusRequester(focusRequester.value)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The question name is rendered here by FormWebViewText instead of the plain label
        // FormInfo draws for other types, and the server violation is handed to it.
        FormWebViewText(
            Modifier.weight(1f),
            question.name,
            Theme.typography.formLabel,
            violation = violation,
            onWebViewHeightChange = {}
        )
        // Reports "true" or "false" on each tap. The force-unwrapped colours must be set in
        // formColors, or composition throws a NullPointerException.
        SwitchForm(
            checked = false,
            trackColor = formColors.switchSelected!!,
            thumbColor = formColors.switchNotSelected!!,
            onCheckedChange = { isChecked ->
                states[question.position] = isChecked
                inputValidationViewModel.validateInput(
                    question.position, isChecked.toString(), null, FieldType.CHECKBOX, question.configuration, question.required, preset
                )
            },
            enabled = checked
        )
    }

    val error = inputFormWrapper.errorId
    // Here the flag is this field's `enabled`, which FormInfo fills with isLoading, so the error
    // shows only after a submit attempt.
    if (error != null && error != -1 && enabled) {
        // Uses the same focus request keyed by the preset as the other fields.
        LaunchedEffect(preset.combine()) { focusRequester.value.requestFocus() }
        ShowBelowError(stringResource(error))
    }
}

// ---- Date (abre DatePicker al tocar) ---------------------------------------------------------------------------

/** Field personalizado de fecha con DatePickerDialog integrado */
@Composable
fun CustomDateField(
    hint: String,
    inputFormWrapper: InputFormWrapper,
    onValueChange: (Int, String, String?, FieldType, QuestionConfiguration, Boolean, Preset) -> Unit,
    id: Int,
    questionType: FieldType,
    configuration: QuestionConfiguration,
    enabled: Boolean,
    preset: Preset,
    violation: FormViolation?,
    required: Boolean,
    readOnly: Boolean,
) {

    // Holds the yyyy-MM-dd text shown to the user. The UTC string goes only to onValueChange and
    // is not kept here.
    val input = remember { mutableStateOf(TextFieldValue("")) }

    // Al cambiar la clave se vacía el campo
    DisposableEffect(readOnly) {
        // Runs on first composition and whenever readOnly changes. It clears the shown date and
        // reports an empty value, so the question counts as unanswered.
        input.value = TextFieldValue("")
        onValueChange(id, input.value.text, null, questionType, configuration, enabled, preset)
        onDispose { }
    }

    // Remembered constant with no transformation, so the text is shown exactly as stored.
    val visualTransformation = remember { VisualTransformation.None }
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // DatePickerDialog is a platform dialog and needs a Context instead of a composition.
    val context = LocalContext.current
    // Created again on every recomposition, so the dialog built below always opens on the current
    // date, not on the last date picked.
    val calendar = Calendar.getInstance()

    // 'Z' is a quoted literal. The formatter converts to UTC and always writes Latin digits.
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    // Uses the default locale and time zone, unlike the server formatter above, which fixes both.
    val userDateFormat = SimpleDateFormat("yyyy-MM-dd")

    // Calendar months are zero-based, as DatePickerDialog expects, so these values go to the
    // dialog unchanged.
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.time = Date()

    // The listener sets only year, month and day, so the Calendar keeps the hour, minute and
    // second from when it was created.
    val datePickerDialog = DatePickerDialog(
        context,
        { _, year1, month1, dayOfMonth ->
            calendar.set(year1, month1, dayOfMonth)
            // The field shows the picked day in local time.
            input.value = TextFieldValue(userDateFormat.format(calendar.time))
            // The server string holds the picked day with the kept local clock time, converted to
            // UTC. For example, at 00:30 local time in a zone two hours ahead of UTC it holds the
            // previous day at 22:30:00Z, while the field shows the picked day.
            onValueChange(
                id, serverDateFormat.format(calendar.time), null, questionType, configuration, enabled, preset
            )
        },
        year,
        month,
        day
    )
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        // Disabled text and border colours are set to the normal input colours because the field
        // below is always disabled, and Material's disabled defaults would dim it.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = formColors.inputValueColor!!,
            disabledTextColor = formColors.inputValueColor!!,
            focusedContainerColor = formColors.inputBackgroundColor!!, unfocusedContainerColor = formColors.inputBackgroundColor!!, disabledContainerColor = formColors.inputBackgroundColor!!, errorContainerColor = formColors.inputBackgroundColor!!,
            focusedBorderColor = formColors.inputBorderEditingColor!!,
            unfocusedBorderColor = formColors.inputBorderNotEditingColor!!,
            disabledBorderColor = formColors.inputBorderNotEditingColor!!
        )
        val error = inputFormWrapper.errorId
        // Uses the same rule as the other fields: a real resource id plus `required`, which
        // FormInfo fills with isLoading.
        val isError = error != null && error != -1 && required
        val shape = RoundedCornerShape(Theme.objectStyle.radius.medium)

        // With enabled = false the field takes no typing or keyboard, so its text changes only
        // through the picker callback. The clickable modifier opens the dialog.
        OutlinedTextField(
            value = input.value,
            onValueChange = {
                onValueChange(id, it.text, null, questionType, configuration, enabled, preset)
                input.value = it
            },
            modifier = Modifier
                .focusRequester(focusRequester.value)
                .height(52.dp)
                .fillMaxWidth()
                .clickable { datePickerDialog.show() },
            enabled = false,
            readOnly = true,
            textStyle = Theme.typography.input,
            placeholder = {
                Text(
                    text = hint,
                    color = formColors.inputPlaceholderColor!!,
                    style = Theme.typography.hint
                )
            },
            isError = isError,
            visualTransformation = visualTransformation,
            shape = shape,
            colors = colors
        )

        // Error and violation handling match CustomSelector: focus keyed by the preset or by the
        // violation hash, and the message shown under the field.
        if (error != null && error != -1 && required) {
            LaunchedEffect(preset.combine()) { focusRequester.value.requestFocus() }
            ShowBelowError(stringResource(error))
        }
        if (violation != null) {
            LaunchedEffect(violation.hash) { focusRequester.value.requestFocus() }
            ShowBelowError(violation.message)
        }
    }
}

// ---- Text simple ----------------------------------------------------------------------------------------------

/** Field de texto básico con validación y modo multilínea */
@Composable
fun CustomTextField(
    hint: String,
    isEditable: Boolean = true,
    inputFormWrapper: InputFormWrapper,
    onValueChange: (Int, String, String?, FieldType, QuestionConfiguration, Boolean, Preset) -> Unit,
    id: Int,
    questionType: FieldType,
    configuration: QuestionConfiguration,
    enabled: Boolean,
    preset: Preset,
    violation: FormViolation?,
    required: Boolean,
    readOnly: Boolean,
    twig: String? = null,
    placeholder: String = "",
) {

    // `placeholder` is an initial value, not a hint. It fills the field and counts as the answer
    // until it is edited; the grey hint comes from `hint`.
    val input = remember { mutableStateOf(TextFieldValue(placeholder)) }

    // Al cambiar la clave se restablece el valor inicial
    DisposableEffect(readOnly) {
        // Runs on first composition and whenever readOnly changes, restoring the initial value and
        // reporting it with twig.
        input.value = TextFieldValue(placeholder)
        onValueChange(id, input.value.text, twig, questionType, configuration, enabled, preset)
        onDispose { }
    }

    val visualTransformation = remember { VisualTransformation.None }
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Notifica el valor inicial una sola vez
    LaunchedEffect(Unit) {
        // Runs once each time the field enters composition. Together with the effect above, the
        // first composition reports the same initial value twice.
        onValueChange(id, input.value.text, twig, questionType, configuration, enabled, preset)
    }

    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        // Non-editable fields use the disabled background. The force-unwraps below throw if the
        // chosen colour is null.
        val containerColor =
            if (isEditable) formColors.inputBackgroundColor else formColors.inputBackgroundDisabledColor
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = formColors.inputValueColor!!,
            focusedContainerColor = containerColor!!, unfocusedContainerColor = containerColor!!, disabledContainerColor = containerColor!!, errorContainerColor = containerColor!!,
            focusedBorderColor = formColors.inputBorderEditingColor!!,
            unfocusedBorderColor = formColors.inputBorderNotEditingColor!!,
            errorBorderColor = formColors.inputBorderWithErrorColor!!
        )
        // Only PHONE switches to the phone keypad; TEXT and EMAIL keep the default keyboard type,
        // and every type shows a Done action.
        val keyboardOptions = if (questionType == FieldType.PHONE) {
            KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
        } else {
            KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
        }
        val error = inputFormWrapper.errorId
        val isError = error != null && error != -1 && required
        val shape = RoundedCornerShape(Theme.objectStyle.radius.medium)
        // Multiline doubles the height (104dp against 52dp) and allows 3 lines instead of 1;
        // singleLine stays false either way.
        val multiline = configuration.multiline

        // Each edit is reported to the callback first and stored in local state after.
        OutlinedTextField(
            value = input.value,
            onValueChange = {
                onValueChange(id, it.text, twig, questionType, configuration, enabled, preset)
                input.value = it
            },
            modifier = Modifier
                .focusRequester(focusRequester.value)
                .height(if (multiline) 104.dp else 52.dp)
                .fillMaxWidth(),
            enabled = isEditable,
            readOnly = false,
            textStyle = Theme.typography.input,
            placeholder = {
                Text(
                    text = hint,
                    color = formColors.inputPlaceholderColor!!,
                    style = Theme.typography.hint
                )
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = false,
            maxLines = if (multiline) 3 else 1,
            shape = shape,
            colors = colors
        )

        // Uses the same error and violation display as the other fields.
        if (error != null && error != -1 && required) {
            LaunchedEffect(preset.combine()) { focusRequester.value.requestFocus() }
            ShowBelowError(stringResource(error))
        }
        if (violation != null) {
            LaunchedEffect(violation.hash) { focusRequester.value.requestFocus() }
            ShowBelowError(violation.message)
        }
    }
}

// ---- FormInfo (render del form completo) ---------------------------------------------------------------------

/** Renderiza el formulario completo con todos sus campos y el botón de envío */
@Composable
fun FormInfo(
    viewModel: FormViewModel,
    module: DataModule,
    preset: Preset,
    onSend: (questions: List<Question>,
             inputFormEditing: ArrayList<InputFormWrapper>,
             files: List<FormFile>) -> Unit,
    formViewModel: InputValidationViewModel = hiltViewModel(),
    isSending: Boolean,
    violationsList: List<FormViolation>,
    enabled: Boolean
) {
    // Inicializa el VM con las preguntas y el preset
    remember { formViewModel.initPresetInputs(module.questions, preset) }

    // Al cambiar la clave se vuelve a inicializar
    DisposableEffect(enabled) {
        // Effects run after composition, so on start initPresetInputs runs twice. The remember
        // call above runs during composition so the wrappers exist for the first frame. This call
        // runs again whenever `enabled` changes, on the same flag the fields use to reset.
        formViewModel.initPresetInputs(module.questions, preset)
        onDispose { }
    }

    // One list shared by every file question and passed to onSend as it stands.
    val selectedFiles = remember { mutableStateListOf<FormFile>() }
    // Looked up by the preset's combine() key. A missing entry gives null, which the submit check
    // treats as not true.
    val isValid = formViewModel.allEmptyByPreset[preset.combine()]
    // Stays null until the view model has wrappers for this key. While it is null only the image,
    // title and subtitle are drawn, with no fields and no button.
    val inputWrappers = formViewModel.wrappersByPreset[preset.combine()]
    // Becomes true on the first button press. It is passed into each field's error flag, so local
    // validation errors stay hidden until then.
    val isLoading = remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(Theme.objectStyle.radius.medium)
    val colors = CardDefaults.cardColors(containerColor = formColors.backgroundColor!!)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = shape,
        colors = colors
    ) {
        Column {
            Row {
                val imageUrl = module.image.url
                // An empty URL skips the image. Any other URL is loaded, and the placeholder is
                // shown both while loading and on failure.
                if (imageUrl != "") {
                    // The width is 2.33 times the height; for example, a 350dp-wide image is 150dp
                    // tall, cropped around its top centre.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "image_contact",
                        modifier = Modifier.aspectRatio(2.3333333f),
                        placeholder = painterResource(R.drawable.placeholder),
                        error = painterResource(R.drawable.placeholder),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = module.title,
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = formColors.titleColor!!,
                    style = Theme.typography.title
                )
                Text(
                    text = module.subtitle,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = formColors.descriptionColor!!,
                    style = Theme.typography.subtitle
                )
                Spacer(modifier = Modifier.height(8.dp))

                // Questions render in list order. Each non-checkbox question gets a label, and
                // required ones have " * " appended.
                module.questions.forEach { question ->
                    // Las preguntas checkbox muestran su propia etiqueta
                    if (question.type != "checkbox") {
                        Text(
                            text = if (question.required) question.name + " * " else question.name,
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = formColors.inputLabelColor!!,
                            style = Theme.typography.formLabel
                        )
                    }
                    // Violations are matched by question.id, while the wrapper lookup and the id
                    // given to validateInput both use question.position.
                    if (inputWrappers != null) {
                        // Arguments fill the slots as written: question.required goes to
                        // `enabled`, isLoading to `required`, and the form's `enabled` to
                        // `readOnly`, the key whose change resets each field. inputWrappers is
                        // indexed by question.position, so every position must be a valid index into it.
                        // Unknown types render only their label.
                        when (question.type) {
                            "select" -> CustomSelector(
                                question.options,
                                question.placeholder,
                                inputWrappers[question.position],
                                formViewModel::validateInput,
                                question.position,
                                question.required,
                                question.configuration,
                                preset,
                                formViewModel.findViolation(question.id, violationsList),
                                isLoading.value,
                                enabled
                            )
                            "date" -> CustomDateField(
                                hint = question.placeholder,
                                inputFormWrapper = inputWrappers[question.position],
                                onValueChange = formViewModel::validateInput,
                                id = question.position,
                                questionType = FieldType.DATE,
                                configuration = question.configuration,
                                enabled = question.required,
                                preset = preset,
                                violation = formViewModel.findViolation(question.id, violationsList),
                                required = isLoading.value,
                                readOnly = enabled
                            )
                            "file" -> AttachFiles(
                                formViewModel,
                                question,
                                inputWrappers[question.position],
                                formViewModel::validateInput,
                                selectedFiles,
                                preset,
                                formViewModel.findViolation(question.id, violationsList),
                                isLoading.value,
                                enabled
                            )
                            "text" -> CustomTextField(
                                hint = question.placeholder,
                                inputFormWrapper = inputWrappers[question.position],
                                onValueChange = formViewModel::validateInput,
                                id = question.position,
                                questionType = FieldType.TEXT,
                                configuration = question.configuration,
                                enabled = question.required,
                                preset = preset,
                                violation = formViewModel.findViolation(question.id, violationsList),
                                required = isLoading.value,
                                readOnly = enabled
                            )
                            "email" -> CustomTextField(
                                hint = question.placeholder,
                                inputFormWrapper = inputWrappers[question.position],
                                onValueChange = formViewModel::validateInput,
                                id = question.position,
                                questionType = FieldType.EMAIL,
                                configuration = question.configuration,
                                enabled = question.required,
                                preset = preset,
                                violation = formViewModel.findViolation(question.id, violationsList),
                                required = isLoading.value,
                                readOnly = enabled
                            )
                            "phone" -> CustomTextField(
                                hint = question.placeholder,
                                inputFormWrapper = inputWrappers[question.position],
                                onValueChange = formViewModel::validateInput,
                                id = question.position,
                                questionType = FieldType.PHONE,
                                configuration = question.configuration,
                                enabled = question.required,
                                preset = preset,
                                violation = formViewModel.findViolation(question.id, violationsList),
                                required = isLoading.value,
                                readOnly = enabled
                            )
                            "checkbox" -> CheckField(
                                formViewModel,
                                question,
                                preset,
                                formViewModel.findViolation(question.id, violationsList),
                                enabled,
                                isLoading.value,
                                inputWrappers[question.position]
                            )
                            else -> Unit
                        }
                    }
                }

                // The sending notice and the submit button appear only once wrappers exist for
                // this preset.
                if (inputWrappers != null) {
                    // While the view model's sending flag is set, module.message appears in an
                    // info banner, unless the message is empty.
                    if (viewModel.isSending.value) {
                        val message = module.message
                        if (message != "") {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(Theme.objectStyle.radius.medium))
                                    .background(Theme.colors.info.background),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp, vertical = 12.dp)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(
                                            iconResourceId("info_circle", Theme.objectStyle.iconSet)
                                        ),
                                        contentDescription = "icon snackbar",
                                        modifier = Modifier.padding(end = 16.dp),
                                        tint = Theme.colors.info.main
                                    )
                                    Text(text = message)
                                }
                            }
                        }
                    }

                    // ---- Envío del formulario ----
                    Button(
                        onClick = {
                            isLoading.value = true
                            if (isValid == true) {
                                // onSend runs only when the validity entry is exactly true.
                                // Otherwise the press only sets isLoading, which makes the field
                                // errors visible.
                                onSend(module.questions, inputWrappers, selectedFiles)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .height(48.dp),
                        enabled = !isSending && !viewModel.isSending.value,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = formColors.submitBackgroundColor!!,
                            disabledContainerColor = formColors.submitBackgroundDisabledColor!!
                        )
                    ) {
                        // The spinner follows only the isSending parameter. The button is disabled
                        // when either that parameter or the view model's flag is true.
                        if (isSending) {
                            CircularProgressIndicator()
                        } else {
                            Text(text = module.textButton)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Error row shared by every field: a warning icon in the theme's error colour followed by the
 * message, placed the theme's small spacing below the field.
 */
@Composable
fun ShowBelowError(text: String) {
    Row(modifier = Modifier.padding(top = Theme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(iconResourceId("warning_circle", Theme.objectStyle.iconSet)),
            contentDescription = "error",
            tint = Theme.colors.error.main
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = Theme.colors.error.main,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
