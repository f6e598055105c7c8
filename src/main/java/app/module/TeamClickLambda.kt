package app.module

import androidx.navigation.NavController
import app.carousel.state.Module
import app.config2.AccessMode
import app.navigation4.AppNavigation

class TeamClickLambda(
    private val navController: NavController?,
    private val team: Module
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(teamId: String) {
        val accessMode = this.team.preset.accessMode
        // CLIENT and MIXED presets both navigate in client mode; any other access mode yields
        // null, so the click does nothing.
        val type = when (accessMode) {
            AccessMode.CLIENT, AccessMode.MIXED -> AccessMode.CLIENT.accessMode
            AccessMode.MASTER -> AccessMode.MASTER.accessMode
            else -> null
        }
        type?.let { t ->
            val nav = this.navController ?: return@let
            // A preset without wscTags navigates with an empty competition.
            val teamCompetition = this.team.preset.wscTags ?: ""
            AppNavigation.navigateToTeamCompetition(nav, t, teamId, teamCompetition)
        }
    }
}
