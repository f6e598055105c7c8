package forms

import androidx.compose.runtime.Composable
import app.carousel.state.Preset
import app.form.FormFile
import app.form.Question
import validation.InputFormWrapper

/**
 * The basic form as the ticket detail's transfer form calls it: its questions kept under the preset
 * questionToEdit, editable while it books a ticket (isTicket), sent when visible turns true (the
 * footer's transfer button), the companion's data as the fields' hints.
 */
@Composable
fun BasicFormDrawer(
    questions: List<Question>,
    title: String,
    questionToEdit: Preset,
    onCallback: (List<Question>, ArrayList<InputFormWrapper>, List<FormFile>) -> Unit,
    cancelable: Boolean,
    showAddFromBackup: Boolean,
    showFilled: Boolean,
    visible: Boolean,
    isTicket: Boolean,
    name: String = "",
    surname: String = "",
    documentNumber: String = "",
    email: String = "",
    phone: String = "",
) = BasicFormDrawer(
    questions = questions,
    textButton = title,
    preset = questionToEdit,
    onSend = onCallback,
    isLoading = false,
    isActive = isTicket,
    showButton = false,
    needsConfirmation = visible,
    isEditable = isTicket,
    nameHint = name,
    surnameHint = surname,
    documentHint = documentNumber,
    emailHint = email,
    phoneHint = phone,
)
