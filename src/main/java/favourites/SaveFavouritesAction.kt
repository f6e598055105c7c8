/*
 * Saves the player typed in the search query under the current favourite team, turning loading on
 * before the save is launched.
 */
package favourites

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model.Favourites
import kotlinx.coroutines.launch

class SaveFavouritesAction(
    private val favouritePlayerViewModel: FavouritePlayerViewModel,
    private val `$favouritesState`: MutableState<Favourites>,
    private val `$queryState`: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Team and query are read when invoked, so the save uses the values shown at that moment.
        val team = this.`$favouritesState`.value.team
        val player = this.`$queryState`.value
        val viewModel = this.favouritePlayerViewModel
        viewModel.loadingState.value = viewModel.loadingState.value.copy(loading = true)
        this.favouritePlayerViewModel.viewModelScope.launch {
            // A null team is passed as "".
            this@SaveFavouritesAction.favouritePlayerViewModel.saveSelectedPlayer(team.orEmpty(), player)
        }
    }
}
