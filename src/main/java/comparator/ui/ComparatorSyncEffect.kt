/*
 * Suspend block, shaped for a coroutine effect, that asks the players view model to load players
 * for the configured competition.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import comparator.ui.players.ComparatorPlayersViewModel
import player.DetailPlayer

internal class ComparatorSyncEffect(
    private val comparatorViewModel: ComparatorPlayersViewModel,
    private val localComparatorPlayersConfig: Competition,
    private val playerStates: Ref.ObjectRef<MutableState<DetailPlayer?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The selected player's id is read when the block runs, and it passes null if no player is
        // selected. Both names and the detail id are fetched back from the view model.
        comparatorViewModel.getPlayers(
            competition = localComparatorPlayersConfig,
            detailId =  playerStates.element.value?.playerId,
            player1Name =  comparatorViewModel.getPlayer1Name(),
            player2Name = comparatorViewModel.getPlayer2Name(),
            playerDetailId = comparatorViewModel.getPlayerDetailId(),
        )
    }
}
