/*
 * Turns a PlayerSlot into a request to open the matching bottom sheet by setting that slot's
 * Compose flag to true. It only ever sets flags to true and never clears one.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import stats2.PlayerSlot

class ComparatorSheetTypeHandler(
    private val showTeam1Sheet: MutableState<Boolean>,
    private val showTeam2Sheet: MutableState<Boolean>,
    private val showPlayer1Sheet: MutableState<Boolean>,
    private val showPlayer2Sheet: MutableState<Boolean>
) : (PlayerSlot) -> Unit {

    override fun invoke(comparatorBottomSheetType: PlayerSlot) {
        // Any slot other than these four reaches the else branch and changes no state.
        when (comparatorBottomSheetType) {
            PlayerSlot.TEAM1 -> showTeam1Sheet.value = true
            PlayerSlot.TEAM2 -> showTeam2Sheet.value = true
            PlayerSlot.PLAYER1 -> showPlayer1Sheet.value = true
            PlayerSlot.PLAYER2 -> showPlayer2Sheet.value = true
            else -> Unit
        }
    }
}
