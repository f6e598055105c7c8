/*
 * Turns a chosen player slot into a sheet-open flag: PLAYER1 sets the first boolean state, PLAYER2
 * the second, and any other value changes nothing.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import stats2.PlayerSlot as PlayerBottomSheetType

class ComparatorBottomSheetHandler(
    val fragment: MutableState<Boolean>,
    val findItem: MutableState<Boolean>,
) : Lambda<Unit>(1), Function1<PlayerBottomSheetType, Unit> {
    override fun invoke(comparatorBottomSheetType: PlayerBottomSheetType) {
        when (comparatorBottomSheetType) {
            // Flags are only ever set to true here; nothing in this handler clears them.
            PlayerBottomSheetType.PLAYER1 -> this.fragment.value = true
            PlayerBottomSheetType.PLAYER2 -> this.findItem.value = true
            else -> {}
        }
    }
}
