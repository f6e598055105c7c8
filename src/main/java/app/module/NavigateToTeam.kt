/*
 * Builds a route string to the team destination from the team id, name and colour code, and
 * navigates to it when a controller exists.
 */
package app.module

import androidx.navigation.NavController
import app.config2.AccessMode
import app.carousel.state.Module
import app.navigation5.Destination

class NavigateToTeam(
    private val navController: NavController?,
    private val state: Module
    ): (String, String, String) -> Unit {
    override fun invoke(teamId: String, teamName: String, colorAccentTeam: String) {
        // CLIENT and MIXED presets both send the CLIENT type as source; every other origin falls
        // back to MASTER.
        val origin = when(state.preset.origin) {
            AccessMode.CLIENT -> AccessMode.CLIENT.type
            AccessMode.MIXED -> AccessMode.CLIENT.type
            else -> AccessMode.MASTER.type
        }
        if (navController != null) {
            // Drops the leading character (e.g. '#') of the colour code
            val colorAccentTeamCode = colorAccentTeam.takeIf { it.isNotEmpty() }?.substring(1)
            // An empty colour is inserted as the text null.
            navController.navigate(
                "${Destination.GarroZaDestination.route}/$teamId/" +
                        "$teamName/?colorAccentTeam=" +
                        "$colorAccentTeamCode/?source=" +
                        origin
            )
        }
    }
}
