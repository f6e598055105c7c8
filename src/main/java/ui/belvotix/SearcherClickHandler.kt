/*
 * Click handler usable as a () -> Unit. It flips the view model's filtersOpen flag at once, then
 * launches a coroutine that sets the searcher flag to false through SearcherCloseEffect.
 */
package ui.belvotix

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearcherClickHandler(
    private val searcherState: MutableState<Boolean>,
    private val viewModel: BelvoTixViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        viewModel.filtersOpen.value = !viewModel.isFiltersOpen()
        scope.launch {
            SearcherCloseEffect(searcherState).run()
        }
    }
}
