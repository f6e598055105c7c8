/*
 * Sets the given searcher flag to false each time run is called.
 */
package ui.belvotix

import androidx.compose.runtime.MutableState

class SearcherCloseEffect(
    private val searcherState: MutableState<Boolean>,
) {
    fun run() {
        searcherState.value = false
    }
}
