/*
 * Opens the team competition screen for a team, choosing the origin from the module preset's
 * access mode and the competition from its preset.
 */
package app.module

import androidx.navigation.NavController
import app.config2.AccessMode
import app.carousel.state.Module
import app.navigation4.AppNavigation

class NavigateToTeamColor(
    private val navController: NavController?,
    private val state: Module
): (String, String, String) -> Unit{
    override fun invoke(teamId: String, teamName: String, teamColor: String) {
        // MIXED maps to the CLIENT type; any mode outside the three listed yields null.
        val origin = when(state.preset.origin) {
            AccessMode.CLIENT -> AccessMode.CLIENT.type
            AccessMode.MIXED -> AccessMode.CLIENT.type
            AccessMode.MASTER -> AccessMode.MASTER.type
            else -> null
        }
        // With no origin or no controller, nothing happens.
        if (origin != null && navController != null) {
            // The access-mode type is sent as the origin, and a missing competition as an
            // empty string.
            AppNavigation.navigateToTeamCompetition(
                navController,
                origin,
                teamId,
                state.preset.competition.orEmpty()
            )
        }
    }
}
