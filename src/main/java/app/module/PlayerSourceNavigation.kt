/*
 * Opens the player screen for a clicked player only when the accompanying source string equals the
 * client access mode type. Any other source, or a missing controller, results in no navigation.
 */
package app.module

import androidx.navigation.NavController
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.config2.AccessMode
import app.football.players.Player2
import app.navigation4.AppNavigation

class PlayerSourceNavigation(
    private val controller: NavController?,
    private val widgetConfig: Module,
    private val items: List<MetadataCollection>,
) : (Player2, String) -> Unit {
    override fun invoke(player: Player2, source: String) {
        if (source == AccessMode.CLIENT.type) {
            controller?.let { AppNavigation.navigateToPlayer(it, player.id, widgetConfig, items, true) }
        }
    }
}
