/*
 * Stores each received TeamStatsInfo in the MutableState held by a Ref. The Ref's element is read
 * at call time, so if another state has been swapped in, that state is the one updated.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import stats2.TeamStatsInfo

class TeamStatsSetter(
    private val statsHolder: Ref.ObjectRef<MutableState<TeamStatsInfo>>,
) : (TeamStatsInfo) -> Unit {
    override fun invoke(teamStatsInfo: TeamStatsInfo) {
        this.statsHolder.element.value = teamStatsInfo
    }
}
