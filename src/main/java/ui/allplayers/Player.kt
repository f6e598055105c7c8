/*
 * Draws one player with the card composable chosen by the list-card variant, and works out a
 * position label from several possible fields.
 */
package ui.allplayers

import androidx.compose.runtime.Composable
import app.football.model.PlayersListCard
import app.football.players.Player2
import app.ui.playercard.PlayerB
import app.ui.playercard.PlayerCard
import app.ui.playercard.playerCard

@Composable
fun Player(playerVariant: PlayersListCard, player: Player2, onPlayerClick: (Player2) -> Unit) {
    // Any variant other than A, B or C draws nothing.
    when (playerVariant) {
        PlayersListCard.A -> playerCard(player = player, onPlayerClick = onPlayerClick)
        PlayersListCard.B -> PlayerB(player = player, onPlayerClick = onPlayerClick)
        PlayersListCard.C -> PlayerCard(player = player, onPlayerClick = onPlayerClick)
        else -> {}
    }
}

// Falls back from the position names to the role name, then to the nested player's position.
@Composable
fun getPlayerPosition(player: Player2): String {
    // For example, if both position names are empty and the role is "Keeper", the result is
    // "Keeper". If every field is empty or the nested position is null, the result is "".
    var position = player.position.singularName.ifEmpty { player.position.name.ifEmpty { player.role.name.ifEmpty { player.playerName?.position?.let { nested -> nested.singularName?.ifEmpty { nested.name } } ?: "" } } }
    return position
}
