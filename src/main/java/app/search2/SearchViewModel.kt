/*
 * Keeps the search input and its validation message in SavedStateHandle under the key "search" and
 * exposes them as a StateFlow that validate updates.
 */
package app.search2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.StateFlow
import validation.InputFormWrapper

class SearchViewModel(
    private val handle: SavedStateHandle
) : ViewModel() {

    val validation: StateFlow<InputFormWrapper> =
        handle.getStateFlow("search", InputFormWrapper())


    fun validate(input: String) {
        // Empty and too short (under 3 characters) inputs get a validation message
        val message = if (input.isEmpty()) {
            R.string.search_validator_empty
        } else if (input.length < 3) {
            R.string.search_validator_short
        } else {
            null
        }

        // Writing through the handle makes validation emit, and copy keeps the wrapper's other
        // fields. For example, "ab" gets the short message, "abc" clears it, and "   " passes
        // because only the length is checked.
        handle["search"] = validation.value.copy(value = input, errorId = message)

    }
}
