/*
 * Shows a form module, or reports through a callback that it should not be shown. A LaunchedEffect
 * seeds the view model's maps under the preset.combine() key. Composition reads those maps back
 * and shows a snackbar for a finished send. It then decides visibility from the module's date
 * window, its response limit and connectivity. When hidden it calls isErrorOrEmptyModule with
 * Idle; otherwise it renders FormInfo, whose onSend launches sendFormCoroutine, which writes
 * results back into the same maps and so drives the next recomposition.
 */
package forms

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.content.DataModule
import app.form.FormAnswer
import app.mapping2.DateFormatter
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import java.util.Calendar
import ui.state.ScreenState

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FormScreen(
    viewModel: FormViewModel = hiltViewModel(),
    module: DataModule,
    preset: Preset,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    snackbarHostState: SnackbarHostState) {
    val context = LocalContext.current

    // Keyed on preset.combine(), so every per-key map entry is reset when the preset changes rather
    // than on each recomposition.
    LaunchedEffect(preset.combine()) {
        viewModel.formDefinitions[preset.combine()] = FormAnswer("", "", "", emptyList())
        viewModel.checkboxDirty[preset.combine()] = false
        viewModel.uncheckedItems[preset.combine()] = false
        viewModel.checkedItems[preset.combine()] = false
        viewModel.sendResults[preset.combine()] = module
        // isSending starts out true when the module already reports that its maximum number of
        // responses has been reached.
        viewModel.isSending.value = module.maxResponsesReached
    }

    // All screen state lives in view model maps under the same preset.combine() key, and these
    // reads are null until the effect above has run.
    val formAnswer = viewModel.formDefinitions[preset.combine()]
    val checkboxDirty = viewModel.checkboxDirty[preset.combine()]
    // checkedItems takes its value from the uncheckedItems map and uncheckedItems from the
    // checkedItems map, so the snackbar branches below follow those maps respectively.
    val checkedItems = viewModel.uncheckedItems[preset.combine()]
    val uncheckedItems = viewModel.checkedItems[preset.combine()]
    val sendResult = viewModel.sendResults[preset.combine()]

    val questionsMap = mutableMapOf<Any, Any?>()
    sendResult?.questions?.forEach { questionsMap[it.id] = it.name }

    if (checkedItems == true) {
        val formAnswerResults = sendResult?.message
        // Falls back to the form_sent string when the message is null, empty after trimming or
        // blank; a message of "  " shows form_sent.
        val messages = if (formAnswerResults?.trim()?.isEmpty() != false || formAnswerResults.isBlank()) stringResource(R.string.form_sent) else formAnswerResults
        ShowSnackbarMessage(
            snackbarHostState = snackbarHostState,
            message = messages,
            type = SnackbarType.FORM.key,
            onDismissed = {
                viewModel.clearCheckboxState(preset.combine())
            }
        )
    } else if (uncheckedItems == true) {
        // This server code shows the server's own message instead of the generic error and sets
        // isSending to true.
        if (formAnswer?.code == "form_max_responses_reached_exception") {
            ShowSnackbarMessage(
                snackbarHostState = snackbarHostState,
                message = formAnswer.message,
                onDismiss = {
                    viewModel.clearCheckboxState(preset.combine())
                }
            )
            viewModel.isSending.value = true
        } else {
            ShowSnackbarMessage(
                snackbarHostState = snackbarHostState,
                message = stringResource(R.string.form_not_sent_error),
                type = SnackbarType.FORM.key,
                onDismissed = {
                    viewModel.clearCheckboxState(preset.combine())
                }
            )
        }
    }

    // True when there is no module yet or either date is empty; otherwise the current time must be
    // within [startAt, endAt). For example, startAt yesterday and endAt tomorrow gives true.
    val canShowForm = sendResult?.run {
        startAt == "" || endAt == "" ||
                (DateFormatter.parseUtcDate(startAt)!! <= Calendar.getInstance().time &&
                        DateFormatter.parseUtcDate(endAt)!! > Calendar.getInstance().time)
    } ?: true

    // A module that has reached its maximum number of responses is hidden only when
    // hideIfResponsesReachMax is also set.
    val shouldShowForm = if (sendResult?.maxResponsesReached == true && sendResult.hideIfResponsesReachMax) false else canShowForm

    // Comprobar conexión a Internet
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network counts as not connected.
    val isNotConnected = connectivityManager.activeNetworkInfo?.isConnected != true

    if (isNotConnected || !shouldShowForm) {
        isErrorOrEmptyModule(ScreenState.Idle)
    } else {
        // Nothing renders until both the module and the answer's violations list are non-null,
        // which is not the case on the first composition before the effect has run.
        sendResult?.let { safeSendResult ->
            formAnswer?.violations?.let { violations ->
                FormInfo(
                    viewModel = viewModel,
                    module = safeSendResult,
                    preset = preset,
                    onSend = { questions, inputs, files ->
                        viewModel.checkboxDirty[preset.combine()] = true
                        viewModel.viewModelScope.launch {
                            sendFormCoroutine(
                                files = files.toMutableList(),
                                formId = safeSendResult.id,
                                inputs = inputs,
                                extraValues = questions.toMutableList(),
                                viewModel = viewModel,
                                appContext = context,
                                hashKey = preset.combine()
                            )
                        }
                    },
                    enabled = checkboxDirty == true,
                    violationsList = violations,
                    isSending = checkedItems == true
                )
            }
        }
    }
}
