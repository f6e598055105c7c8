/*
 * Reloads the chosen competition and the list, then sets isRefreshing so the screen keeps its
 * content instead of the full-screen progress bar.
 */
package peltarel

import androidx.compose.runtime.MutableState

class ShowSheetAction(private val viewModel: PeltaRelLayoutViewModel, private val competitionIdState: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        viewModel.clearState()
        viewModel.loadCompetition(competitionIdState.value)
        viewModel.loadCompetitions()
        viewModel.isRefreshing.value = true
    }
}
