/*
 * Draws the team detail route inside a NavHost in a started activity and navigates to it with team
 * t1. It then taps the "Team and staff" tab and waits for position headings and player names to
 * appear. The route pattern and the navigate call use the same parameter layout, so source, teamId
 * and competitionId reach TeamDetailContent by name.
 */
package app.teamdetail

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.TeamDetailContent
import app.navigation5.Destination
import com.weldaria.maker.core.await
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.start
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 43 and 44: the team page route drawn in the app's activity, as the main graph adds it. */
@RunWith(RobolectricTestRunner::class)
class TeamPageScreenTest {

    /** The "Team and staff" tab draws the team's squad on its player cards, grouped by position. */
    @Test
    fun theTeamAndStaffTabShowsTheSquad() = withStandInServer {
        val activity = start(null)
        val team = Destination.TeamDetailSingleDestination.instance
        activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                // An empty start destination gives the graph somewhere to begin, so LaunchedEffect
                // can navigate to the team route once the graph is set.
                composable("start") {}
                composable(team.route + "/?source={source}/?teamId={teamId}/?competitionId={competitionId}", team.arguments) {
                    TeamDetailContent(navController, activity.telemetry)(this, it)
                }
            }
            LaunchedEffect(Unit) { navController.navigate(team.route + "/?source=client/?teamId=t1/?competitionId=c1") }
        }
        activity.await("Team and staff")
        // Among the merged semantics nodes that have a click action and whose texts include the
        // tab label, the last one is clicked. last throws if none match.
        semanticsNodes(activity.window.decorView, merged = true).last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            "Team and staff" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.config[SemanticsActions.OnClick].action!!()
        val wanted = listOf("Goalkeepers", "Romero", "Forwards", "Sala")
        // await is given every wanted text and returns what it saw, so the assertion message lists
        // the shown texts if one is missing.
        val shown = activity.await(*wanted.toTypedArray())
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }
}
