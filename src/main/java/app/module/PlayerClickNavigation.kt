/*
 * Opens the player screen for a clicked player, passing the player id, the module config, the
 * metadata collections and true. A null controller skips navigation.
 */
package app.module

import androidx.navigation.NavController
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.football.players.Player2
import app.navigation4.AppNavigation

class PlayerClickNavigation(
    private val controller: NavController?,
    private val widgetConfig: Module,
    private val items: List<MetadataCollection>,
) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        controller?.let { AppNavigation.navigateToPlayer(it, player.id, widgetConfig, items, true) }
    }
}
