/*
 * Holds form state in Compose snapshot maps, so readers recompose on change, and builds the
 * submitted answer map. buildValueMap pairs each entered value with the question at the same index
 * and chooses the stored form by question type.
 */
package forms

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.content.DataModule
import app.form.FormAnswer
import app.form.FormFile
import app.form.Question
import app.carousel.cache.encodeBase64
import validation.InputFormWrapper
import usecases.form.SendFileUseCase
import usecases.form.SendFormUseCase

class FormViewModel(
    val sendFormUseCase: SendFormUseCase,
    val formLoadUseCase: SendFileUseCase
) : ViewModel() {

    val formDefinitions = mutableStateMapOf<String, FormAnswer>()

    val checkboxDirty = mutableStateMapOf<String, Boolean>()

    val uncheckedItems = mutableStateMapOf<String, Boolean>()

    val checkedItems = mutableStateMapOf<String, Boolean>()

    val sendResults = mutableStateMapOf<String, DataModule>()

    val isSending = mutableStateOf(false)

    /**
     * Needs item to be at least as long as formValues, else item[i] throws. A repeated id
     * overwrites the earlier value but keeps its first position in the LinkedHashMap.
     */
    internal fun buildValueMap(
        formValues: ArrayList<InputFormWrapper>,
        item: List<Question>,
        fetchedFiles: List<FormFile>
    ): LinkedHashMap<String, Any?> {
        val form = LinkedHashMap<String, Any?>()
        for (i in formValues.indices) {
            if (item[i].type == "file") {
                val list: ArrayList<String> = ArrayList()
                // Gathers every fetched file whose key matches this question; no match yields an
                // empty list, and a null url adds an empty string.
                for (file: FormFile in fetchedFiles) {
                    if (file.key == item[i].id) {
                        val base64Path = file.url?.encodeBase64()
                        list.add(base64Path ?: "")
                    }
                }
                form[(item[i].id)] = list
            } else if (formValues[i].value == "true" && item[i].type == "checkbox") {
                form[(item[i].id)] = true
            } else if (formValues[i].value == "false" && item[i].type == "checkbox") {
                form[(item[i].id)] = false
            } else if (item[i].type == "text") {
                form[(item[i].id)] = formValues[i].value.encodeBase64()
            } else {
                form[(item[i].id)] = formValues[i].value
            }
        }
        return form
    }

    fun clearCheckboxState(hashKey: String) {
        uncheckedItems[hashKey] = false
        checkedItems[hashKey] = false
    }

    fun setCheckboxState(hashKey: String, value: Boolean) {
        checkboxDirty[hashKey] = false
        if (value) checkedItems[hashKey] = true else uncheckedItems[hashKey] = true
    }
}
