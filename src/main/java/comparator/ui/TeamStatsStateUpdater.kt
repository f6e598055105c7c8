/*
 * Stores each received stats object in the given state, replacing the previous value.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import stats2.TeamStatsInfo

internal class TeamStatsStateUpdater(private val state: MutableState<TeamStatsInfo>) : (TeamStatsInfo) -> Unit {
    override fun invoke(info: TeamStatsInfo) {
        state.value = info
    }
}
