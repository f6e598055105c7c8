/*
 * Starts the layout request in the view model's scope, then marks the view model as loaded.
 */
package rugby.peltavio.layout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PeltaVioRefreshAction(
    private val viewModel: RugbyPeltaVioLayoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            GetLayoutsCoroutine(viewModel, null).invoke()
        }
        // This runs without waiting for the launched request to finish.
        viewModel.loaded = true
    }
}
