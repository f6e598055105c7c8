/*
 * Reloads the screen: clears the header-layout flag and view model state, then loads the chosen
 * competition and the competition list.
 */
package peltarel

import androidx.compose.runtime.MutableState

class ReloadAction(private val viewModel: PeltaRelLayoutViewModel, private val competitionIdState: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        viewModel.isNotHeaderLayout.value = false
        viewModel.clearState()
        viewModel.loadCompetition(competitionIdState.value)
        viewModel.loadCompetitions()
    }
}
