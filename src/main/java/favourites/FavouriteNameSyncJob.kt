/*
 * Copies the favourites' team name into the optional name state, only when that name is non-empty.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.model.Favourites

fun syncTeamName(
    teamNameState: MutableState<String>?,
    favourites: MutableState<Favourites>,
) {
    favourites.value.run {
        if (team?.isNotEmpty() == true) {
            teamNameState?.value = team.orEmpty()
        }
    }
}
