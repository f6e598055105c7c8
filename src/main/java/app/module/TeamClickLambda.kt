/*
 * Handles a team click by navigating to the team's competition screen, with the destination type
 * chosen from the module preset's access mode.
 */
package app.module

import androidx.navigation.NavController
import app.carousel.state.Module
import app.config2.AccessMode
import app.navigation4.AppNavigation

class TeamClickLambda(
    private val navController: NavController?,
    private val team: Module
) : (String) -> Unit {
    override fun invoke(teamId: String) {
        val accessMode = this.team.preset.origin
        // CLIENT and MIXED both map to the CLIENT type; any other mode yields no type and the
        // click does nothing, as does a null controller.
        val type = when (accessMode) {
            AccessMode.CLIENT, AccessMode.MIXED -> AccessMode.CLIENT.type
            AccessMode.MASTER -> AccessMode.MASTER.type
            else -> null
        }
        type?.let { t ->
            val nav = this.navController ?: return@let
            // A preset without a competition navigates with an empty one.
            val teamCompetition = this.team.preset.competition ?: ""
            AppNavigation.navigateToTeamCompetition(nav, t, teamId, teamCompetition)
        }
    }
}
