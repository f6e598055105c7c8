/*
 * Zero-argument action that first clears the loading flag and then, only when confirmed is true,
 * passes the questions and selected wrappers to onConfirm with an empty file list.
 */
package forms

import androidx.compose.runtime.MutableState
import app.form.FormFile
import app.form.Question
import validation.InputFormWrapper

class SubmitAnswersAction constructor(private val loading: MutableState<Boolean>,
                                      private val confirmed: Boolean?,
                                      private val onConfirm: (List<Question>, ArrayList<InputFormWrapper>, List<FormFile>) -> Unit,
                                      private val items: List<Question>,
                                      private val selectedItems: ArrayList<InputFormWrapper>) : () -> Unit {
    override fun invoke() {
        loading.value = false
        // A false or null confirmed skips onConfirm and sets loading back to true.
        if (confirmed == true) {
            onConfirm(items, selectedItems, listOf())
        } else loading.value = true
    }
}
