/*
 * Opens the default player screen for a tapped player, along with this module's state.
 */
package app.module

import androidx.navigation.NavController
import app.carousel.state.Module
import app.football.players.Player2
import app.navigation4.AppNavigation

class NavigateToPage(
    private val navController: NavController?,
    private val state: Module
) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        // Taps are ignored without a controller; a null playerName gives an empty id.
        if (navController != null) {
            AppNavigation.navigateToPlayerDefault(
                navController = navController,
                module = state,
                playerId = player.playerName?.id.orEmpty()
            )
        }
    }
}
