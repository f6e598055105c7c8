/*
 * Clears the search field's text and revalidates the view model with an empty string, used as a
 * click handler.
 */
package search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search2.SearchViewModel

class ClearSearchAction(
    private val query: MutableState<TextFieldValue>,
    private val viewModel: SearchViewModel
) : () -> Unit {

    override fun invoke() {
        query.value = TextFieldValue()
        // Keeps the view model's validation in step with the now-empty field.
        viewModel.validate("")
    }
}
