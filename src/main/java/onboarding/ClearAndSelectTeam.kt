/*
 * Handles a new query by clearing the shared player list first and then storing the query in its
 * state.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.football.players.Player2

class ClearAndSelectTeam(
    val players: MutableList<Player2>,
    val queryState: MutableState<String>
) : (String) -> Unit {

    override operator fun invoke(query: String) {
        players.clear()
        queryState.value = query
    }
}
