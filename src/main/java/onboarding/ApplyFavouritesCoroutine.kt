/*
 * Stores a Favourites value in Compose state and copies any non-empty team and player from it into
 * the two text states.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.model.Favourites

class ApplyFavouritesCoroutine(
    val favouritesState: MutableState<Favourites>,
    val favourites: Favourites,
    val teamNameState: MutableState<String>,
    val playerNameState: MutableState<String>
) {

    operator fun invoke() {

        with(favouritesState) { value = favourites }

        with(favourites) {
            // A null or empty team or player leaves the matching text state unchanged.
            team?.takeIf { value -> value.isNotEmpty() }?.let {
                with(teamNameState) { value = it }
            }
            player?.takeIf { value -> value.isNotEmpty() }?.let {
                with(playerNameState) { value = it }
            }
        }

    }

}
