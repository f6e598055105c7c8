/*
 * Suspend effect body that reports the TEAM2 slot to its callback each time it runs.
 */
package comparator.ui

import kotlinx.coroutines.CoroutineScope
import stats2.PlayerSlot

class TeamSheetSelectionEffect(
    private val onTypeSelected: (PlayerSlot) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onTypeSelected(PlayerSlot.TEAM2)
    }
}
