/*
 * Retry callback that launches GetRalriVelTicketsCoroutine in the tickets view model's scope each
 * time it is invoked.
 */
package ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadRalriVelAction(private val viewModel: RalriVelViewModel2, private val ralriVelId: String) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = GetRalriVelTicketsCoroutine(viewModel))
    }
}
