/*
 * Acts as a no-argument function for a submit press: it clears isSubmitting, then passes the
 * form's questions, attached files and selected files to onSubmit or raises the flag again.
 */
package forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.content.DataModule
import app.form.FormFile
import app.form.Question
import validation.InputFormWrapper

class SubmitFormAction(
    val isSubmitting: MutableState<Boolean>,
    val confirmed: Boolean?,
    val onSubmit: (List<Question>, ArrayList<InputFormWrapper>, List<FormFile>) -> Unit,
    val formInfo: DataModule,
    val attachedFiles: ArrayList<InputFormWrapper>,
    val selectedQuestions: SnapshotStateList<FormFile>
) : () -> Unit {

    override fun invoke() {
        // A null confirmed counts as not confirmed, and after a confirmed submit the flag stays
        // false.
        isSubmitting.value = false
        // Submits only when confirmed; otherwise the flag is set back.
        if (confirmed == true) {
            onSubmit(
                formInfo.questions,
                attachedFiles,
                selectedQuestions
            )
        } else {
            isSubmitting.value = true
        }
    }
}
