/*
 * Retry callback that launches a new personal-data fetch in viewModelScope on each call, so
 * repeated taps start separate fetches.
 */
package ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadPersonalDataAction(
    private val viewModel: RalriVelViewModel,
    private val idRalriVel: String
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            getRalriVelPersonalDataCoroutine(viewModel, idRalriVel)
        }
    }
}
