/*
 * Asks the view model to load players for a competition. It passes the first player's id, or null
 * when none is selected, with the two search names and the detail id that the view model itself
 * reports.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import comparator.ui.players.ComparatorPlayersViewModel
import kotlin.jvm.internal.Ref
import player.DetailPlayer

internal class ComparatorPageEffect(
    private val viewModel: ComparatorPlayersViewModel,
    private val competition: Competition,
    private val player1Mutable: Ref.ObjectRef<MutableState<DetailPlayer?>>,
)
{
    operator fun invoke() : Unit
    {
        viewModel.getPlayers(
            competition = competition,
            playerId = player1Mutable.element.value?.playerId,
            searchQueryPlayer1 = viewModel.getPlayer1Name(),
            searchQueryPlayer2 = viewModel.getPlayer2Name(),
            playerBio = viewModel.getPlayerDetailId()
        )
    }
}
