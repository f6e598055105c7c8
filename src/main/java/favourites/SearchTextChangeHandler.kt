/*
 * Writes each new search text into the query state used when saving.
 */
package favourites

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(private val `$queryState`: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.`$queryState`.value = it
    }
}
