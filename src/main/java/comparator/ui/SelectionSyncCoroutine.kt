/*
 * Asks the players view model to reload its player list for one competition. It uses the currently
 * selected player's id together with the season, team and position that the model itself holds.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import comparator.ui.players.ComparatorPlayersViewModel
import kotlin.jvm.internal.Ref
import player.DetailPlayer

internal class SelectionSyncCoroutine(
    private val itemsHolder: ComparatorPlayersViewModel,
    private val selector: Competition,
    private val selectedItemState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) {
    fun sync() {
        // The ref is read on every sync, so whichever state it holds at that moment is used; an
        // empty selection passes a null id on.
        val selectedPlayer = selectedItemState.element.value?.playerId
        itemsHolder.getPlayers(
            selector,
            selectedPlayer,
            itemsHolder.getSelectedSeason(),
            itemsHolder.getSelectedTeam(),
            itemsHolder.getSelectedPosition()
        )
    }
}
