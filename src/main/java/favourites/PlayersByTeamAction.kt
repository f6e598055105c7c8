/*
 * Asks the view model for the squad of the team in the favourites state. A null team is sent as
 * "".
 */
package favourites

import androidx.compose.runtime.MutableState
import app.model.Favourites

class PlayersByTeamAction(
    private val favouritePlayerViewModel: FavouritePlayerViewModel,
    private val `$favouritesState`: MutableState<Favourites>
) : Function0<Unit> {

    override fun invoke() {
        this.favouritePlayerViewModel.getPlayersByTeam(this.`$favouritesState`.value.team ?: "")
    }
}
