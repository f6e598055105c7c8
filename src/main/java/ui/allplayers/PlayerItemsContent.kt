/*
 * Renders players[index] in a grid cell, so index must lie within players. Before drawing, it
 * clears the view model's loading flag if set, so loading ends once any cell composes.
 */
package ui.allplayers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.football.model.PlayersListCard
import app.football.players.Player2

@Composable
fun LazyGridItemScope.PlayerItemsContent(
    viewModel: AllPlayersViewModel,
    playerList: PlayersListCard,
    players: List<Player2>,
    onPlayerClick: (Player2) -> Unit,
    index: Int,
) {
    if (viewModel.isLoading()) viewModel.loadingState.value = false
    Player(playerList, players[index], onPlayerClick)
}
