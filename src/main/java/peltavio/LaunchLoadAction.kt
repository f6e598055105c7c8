/*
 * Starts loading layouts with a null argument inside the view model's coroutine scope, without
 * waiting.
 */
package peltavio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchLoadAction(
    private val viewModel: PeltaVioLayoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.getLayouts(null) }
    }
}
