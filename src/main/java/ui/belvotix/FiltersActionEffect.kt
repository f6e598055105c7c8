/*
 * Sets the view model's filtersOpen flag to false and then sets the given state flag to true.
 */
package ui.belvotix

import androidx.compose.runtime.MutableState

class FiltersActionEffect(
    private val viewModel: BelvoTixViewModel,
    private val state: MutableState<Boolean>,
) {
    fun run() {
        viewModel.filtersOpen.value = false
        state.value = true
    }
}
