/*
 * Callback that writes every team stats value it is given into the held state, replacing the
 * previous one.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import stats2.TeamStatsInfo

private class TeamStatsSetter(private val teamStatsState: MutableState<TeamStatsInfo>) :
    (TeamStatsInfo) -> Unit {
    override fun invoke(value: TeamStatsInfo) {
        teamStatsState.value = value
    }
}
