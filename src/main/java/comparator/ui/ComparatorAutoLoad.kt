/*
 * Debounces loading of a two-team comparison. When both states hold teams with non-empty ids, it
 * cancels the previous pending job, waits one second in the view model's scope, marks games as
 * loading, then runs TeamsInfoLoader and writes the two teams it returns back into the states.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.football.players.Team
import comparator.teams.ComparatorTeamsViewModel
import comparator.teams.TeamsInfoLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared across all calls, so each new call replaces the pending one.
 */
private var autoLoadJob: Job? = null

internal fun ComparatorAutoLoad(
    viewModel: ComparatorTeamsViewModel,
    teamState1: MutableState<Team?>,
    teamState2: MutableState<Team?>
) {
    val team1 = teamState1.value
    val team2 = teamState2.value
    if (team1 == null || team2 == null) return
    if (team1.id.isEmpty() || team2.id.isEmpty()) return

    autoLoadJob?.cancel()
    autoLoadJob = viewModel.viewModelScope.launch {
        delay(1000)
        // Read again after the delay, so a team picked during the wait is the one loaded.
        val firstId = teamState1.value?.id ?: ""
        val secondId = teamState2.value?.id ?: ""
        viewModel.isLoadingGames.value = true

        // Launched straight in viewModelScope, so cancelling autoLoadJob after the delay does not
        // stop this loader.
        viewModel.viewModelScope.launch {
            TeamsInfoLoader(
                viewModel,
                firstId,
                secondId,
            ) { team, two ->
                teamState1.value = team
                teamState2.value = two
            }
        }
    }
}
