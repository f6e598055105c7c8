/*
 * Renders a question-driven form for one preset, with one input per question type and an optional
 * submit button, all backed by state in FormViewModel. The preset's combine() result is the key
 * into three view-model maps: the violations, the input wrappers and the all-empty flag. As a
 * result, each preset keeps separate form state. Inputs are set up through initPresetInputs on
 * first composition and again whenever isActive changes. Answers leave through onSend, either from
 * the button's action or from the confirmation effect, and a remembered submitted flag then turns
 * the fields read-only.
 */
package forms

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.form.FormFile
import app.form.Question
import app.ui.components.GenericButton
import forms2.FieldType
import forms2.FormViewModel
import validation.InputFormWrapper
import ui.form.formColors
import ui.form.ThemeProvider
import ui.theme.Theme

/**
 * Each question's position must be a valid index into this preset's wrapper list, and its id is
 * what findViolation looks violations up by. isActive enables every field. isEditable reaches only
 * the text fields, not the date or checkbox fields. The hint parameters become the placeholder of
 * the matching text fields. viewModel defaults to the Hilt-provided instance for the current
 * owner.
 */
@SuppressLint("RememberReturnType")
@Composable
fun BasicFormDrawer(
    questions: List<Question>,
    textButton: String,
    preset: Preset,
    onSend: (
        questions: List<Question>,
        inputValues: ArrayList<InputFormWrapper>,
        files: List<FormFile>
    ) -> Unit,
    viewModel: FormViewModel = hiltViewModel(),
    isLoading: Boolean,
    isActive: Boolean,
    showButton: Boolean = true,
    needsConfirmation: Boolean,
    isEditable: Boolean,
    nameHint: String = "",
    surnameHint: String = "",
    documentHint: String = "",
    emailHint: String = "",
    phoneHint: String = ""
) {
    // The lookup yields null when the view model has no entry for this preset key. In that case
    // the whole form, including the button, is skipped.
    val form = viewModel.violationsByPreset[preset.combine()]

    // Runs once when the composable enters composition and does not repeat on recomposition.
    LaunchedEffect(Unit) {
        viewModel.initPresetInputs(questions, preset)
    }

    // Also runs on first composition, then re-runs initPresetInputs every time isActive flips
    // between true and false.
    DisposableEffect(isActive) {
        viewModel.initPresetInputs(questions, preset)

        // Nothing needs releasing. The effect is used only for its re-run on key change.
        onDispose { }
    }
    // Only an exact true counts as empty in the confirmation effect below, so a missing (null)
    // entry is treated like a non-empty form.
    val allEmpty = viewModel.allEmptyByPreset[preset.combine()]
    // Each question's position indexes into this list. When the list is null, no inputs, no button
    // and no confirmation effect are composed.
    val filledInputs = viewModel.wrappersByPreset[preset.combine()]
    // Survives recomposition but resets if the form leaves composition. It feeds readOnly on text
    // and date fields and checked on CheckField.
    val submitted = remember { mutableStateOf(false) }

    // ThemeProvider applies Theme.colorsOverrides to every label, field and the button drawn
    // inside this block.
    form?.violations?.let { validations ->
        ThemeProvider.provide(Theme.colorsOverrides) {
            questions.forEach { question ->
                // Every field except checkboxes gets a label above it
                if (question.type != "checkbox") {
                    // The label needs formColors.inputLabelColor to be non-null, because the !!
                    // throws a NullPointerException otherwise.
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp),
                        text =
                        if (question.required) {
                            "${question.name} * "
                        } else {
                            // Only required questions get the " * " suffix. For example, a
                            // required question named "Phone" is labelled "Phone * ", while an
                            // optional one shows just "Phone".
                            question.name
                        },
                        color = formColors.inputLabelColor!!,
                        style = Theme.typography.formLabel
                    )
                }
                // Types are matched as exact, case-sensitive strings. A type that matches no
                // branch still gets its label but no input, because there is no else branch.
                when (question.type) {
                    "name" -> {
                        // Two identifiers are in play: position picks the wrapper from the list,
                        // and id picks the violation. Both must be correct for the field to show
                        // the right value and error.
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            // The error comes from this pass's violations list, so it refreshes
                            // whenever the view model publishes new violations for the preset.
                            val error = viewModel.findViolation(question.id, validations)
                            // hint carries the question's own placeholder, while placeholder
                            // carries the caller's nameHint. Each type gets its own change
                            // handler, here DataEnteredRefF.
                            CustomTextField(
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefF(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.TEXT,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                violation = error,
                                configuration = question.configuration,
                                isEditable = isEditable,
                                readOnly = submitted.value,
                                placeholder = nameHint
                            )
                        }
                    }

                    "surname" -> {
                        // Same wiring as the name field, except for the DataEnteredRefG handler
                        // and the surnameHint placeholder.
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)
                            CustomTextField(
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefG(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.TEXT,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                configuration = question.configuration,
                                violation = error,
                                isEditable = isEditable,
                                readOnly = submitted.value,
                                placeholder = surnameHint
                            )
                        }
                    }

                    "email" -> {
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)

                            // FieldType.EMAIL marks this as the primary email input. The confirm
                            // field below reads its value by position.
                            CustomTextField(
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefI(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.EMAIL,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                configuration = question.configuration,
                                violation = error,
                                isEditable = isEditable,
                                readOnly = submitted.value,
                                placeholder = emailHint
                            )
                        }
                    }

                    "confirm_email" -> {
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)
                            // Takes the value of the wrapper directly before this one, so the
                            // confirm field must sit right after the email field in position
                            // order. At position 0 the index would be -1 and the lookup would
                            // throw.
                            val confirmEmail = listQuestion[question.position - 1].value
                            // The earlier email value is passed as twig, and the type is
                            // FieldType.CONFIRM_EMAIL. It shares emailHint with the primary email
                            // field.
                            CustomTextField(
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefJ(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.CONFIRM_EMAIL,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                configuration = question.configuration,
                                violation = error,
                                isEditable = isEditable,
                                readOnly = submitted.value,
                                twig = confirmEmail,
                                placeholder = emailHint
                            )
                        }
                    }

                    "phone" -> {
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)
                            // Uses FieldType.PHONE with the DataEnteredRefK handler and the
                            // phoneHint placeholder.
                            CustomTextField(
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefK(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.PHONE,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                configuration = question.configuration,
                                violation = error,
                                isEditable = isEditable,
                                readOnly = submitted.value,
                                placeholder = phoneHint
                            )
                        }
                    }

                    "date" -> {
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)

                            // Unlike the text fields, the date field gets neither isEditable nor a
                            // caller-supplied placeholder.
                            CustomDateField(
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefL(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.DATE,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                configuration = question.configuration,
                                violation = error,
                                readOnly = submitted.value
                            )
                        }
                    }

                    "checkbox" -> {
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)

                            // CheckField receives the whole question and the view model instead of
                            // a change handler. The submitted flag is passed as checked.
                            CheckField(
                                inputValidationViewModel = viewModel,
                                question = question,
                                violation = error,
                                enabled = isActive,
                                checked = submitted.value,
                                inputFormWrapper = item,
                                preset = preset
                            )
                        }
                    }

                    "documentNumber" -> {
                        filledInputs?.let { listQuestion ->
                            val item = listQuestion[question.position]
                            val error = viewModel.findViolation(question.id, validations)
                            // Document numbers use FieldType.TEXT, like name and surname, but with
                            // the DataEnteredRefH handler and documentHint.
                            CustomTextField(
                                placeholder = documentHint,
                                inputFormWrapper = item,
                                id = question.position,
                                onValueChange = DataEnteredRefH(viewModel),
                                hint = question.placeholder,
                                questionType = FieldType.TEXT,
                                preset = preset,
                                enabled = isActive,
                                required = question.required,
                                violation = error,
                                configuration = question.configuration,
                                isEditable = isEditable,
                                readOnly = submitted.value
                            )
                        }
                    }
                }
            }

            // The confirmation effect and the button live inside this let, so they exist only once
            // the preset's wrappers have been created.
            filledInputs?.let { arr_wraper ->
                LaunchedEffect(needsConfirmation) { if (needsConfirmation) {
                    // The effect re-runs each time needsConfirmation changes, but it acts only
                    // when the value is true. It first clears submitted so the fields start out
                    // editable.
                    submitted.value = false

                    // With allEmpty == true, onSend fires right away and submitted stays false.
                    // With false or null, nothing is sent here; submitted becomes true and every
                    // text and date field turns read-only.
                    if (allEmpty == true) {
                        // This path always passes an empty file list and the full wrapper list,
                        // including empty values.
                        onSend(questions, arr_wraper, listOf())
                    } else {
                        submitted.value = true
                    }
                } }
                // Hiding the button does not stop the confirmation effect above, so a form can
                // still be sent through needsConfirmation alone.
                if (showButton){
                    // The button is disabled while isLoading is true. Both submit colours are
                    // asserted with !!, so a null in formColors throws when the button is drawn.
                    // SubmitAnswersAction receives the same submitted state, allEmpty flag and
                    // wrapper list that the confirmation effect uses.
                    GenericButton(
                        onClick = SubmitAnswersAction(
                            submitted,
                            allEmpty,
                            onSend,
                            questions,
                            arr_wraper
                        ),
                        enabled = !isLoading,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = formColors.submitBackgroundColor!!,
                            disabledContainerColor = formColors.submitBackgroundDisabledColor!!
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .height(48.dp),
                        content = { FormLabelContent(isLoading, textButton) }
                    )
                }

            }
        }
    }
}
