/*
 * Suspending helper that selects PLAYER1 through the callback at once, without waiting or checking
 * any state.
 */
package comparator.ui

import stats2.PlayerSlot

suspend fun SelectFirstPlayerEffect(
    onPlayerSelected: (PlayerSlot) -> Unit,
) {
    onPlayerSelected(PlayerSlot.PLAYER1)
}
