/*
 * Opens the bottom sheet for the chosen team slot by setting that team's visibility flag to true;
 * it never sets a flag to false.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import stats2.PlayerSlot

class BottomSheetTypeHandler(
    val team1SheetVisible: MutableState<Boolean>,
    val team2SheetVisible: MutableState<Boolean>,
) :
    Function1<PlayerSlot, Unit> {
    override fun invoke(comparatorBottomSheetType: PlayerSlot) {
        // Any slot other than TEAM1 or TEAM2 changes nothing.
        when (comparatorBottomSheetType) {
            PlayerSlot.TEAM1 -> {
                team1SheetVisible.value = true
            }
            PlayerSlot.TEAM2 -> {
                team2SheetVisible.value = true
            }
            else -> {}
        }

    }
}
