/*
 * Asks the callback to open the selector for the PLAYER2 slot.
 */
package comparator.ui

import stats2.PlayerSlot

suspend fun Player2SelectedEffect(
    onPlayerSelected: (PlayerSlot) -> Unit
) {
    onPlayerSelected(PlayerSlot.PLAYER2)
}
