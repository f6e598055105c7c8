/*
 * Click handler usable as a plain () -> Unit. When the given filters flag is true, it launches a
 * coroutine that creates a ResetFiltersEffect with that flag. Otherwise it launches one that runs
 * FiltersActionEffect, which clears filtersOpen and sets the flag to true.
 */
package ui.belvotix

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FiltersClickHandler(
    private val filtersState: MutableState<Boolean>,
    private val viewModel: BelvoTixViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        if (filtersState.value) {
            scope.launch {
                ResetFiltersEffect(filtersState)
            }
        } else {
            scope.launch {
                FiltersActionEffect(viewModel, filtersState).run()
            }
        }
    }
}
