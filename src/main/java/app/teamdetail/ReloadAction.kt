/*
 * Launches getTeamInfo on the view model's scope and, as Function0, fits wherever () -> Unit does.
 */
package app.teamdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReloadAction(private val viewModel: TeamDetailSingleViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.getTeamInfo()
        }
    }
}
