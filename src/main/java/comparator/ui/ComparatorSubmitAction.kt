/*
 * Starts a player lookup through the view model. It passes the competition, the selected player's
 * id, and the two names and detail id the view model already holds.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import comparator.ui.players.ComparatorPlayersViewModel
import kotlin.jvm.internal.Ref
import player.DetailPlayer

class ComparatorSubmitAction(
    val submitter: ComparatorPlayersViewModel,
    val controller: Competition,
    val playerState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) {

    fun submit() {
        // The id is null when no player is selected, and it is still passed on.
        val playerId = playerState.element.value?.playerId
        submitter.getPlayers(
            controller,
            playerId,
            submitter.getPlayer1Name(),
            submitter.getPlayer2Name(),
            submitter.getPlayerDetailId()
        )
    }
}
