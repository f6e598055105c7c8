/*
 * Text-change callback that stores the new search text and sets hasText to whether it is
 * non-empty.
 */
package favourites

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler2(
    private val searchText: MutableState<String>,
    private val hasText: MutableState<Boolean>
) : ((String) -> Unit) {
    override fun invoke(text: String) {
        searchText.value = text
        hasText.value = searchText.value.isNotEmpty()
    }
}
