/*
 * Stores each team stats value it receives in the wrapped state, overwriting whatever value was
 * held before.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import stats2.TeamStatsInfo

private class TeamStatsSetterSecond(private val teamStatsState: MutableState<TeamStatsInfo>) :
    (TeamStatsInfo) -> Unit {
    override fun invoke(value: TeamStatsInfo) {
        teamStatsState.value = value
    }
}
