package app.teamdetail

import android.os.Looper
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
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 43 and 44: the team page route drawn in the app's activity, as the main graph adds it. */
@RunWith(RobolectricTestRunner::class)
class TeamPageScreenTest {

    /** The "Team and staff" tab draws the team's squad on its player cards, grouped by position. */
    @Test
    fun theTeamAndStaffTabShowsTheSquad() = withStandInServer {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val team = Destination.TeamDetailSingleDestination.instance
        activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") {}
                composable(team.route + "/?source={source}/?teamId={teamId}/?competitionId={competitionId}", team.arguments) {
                    TeamDetailContent(navController, activity.telemetry)(this, it)
                }
            }
            LaunchedEffect(Unit) { navController.navigate(team.route + "/?source=client/?teamId=t1/?competitionId=c1") }
        }
        fun await(wanted: List<String>): List<String> {
            val deadline = System.currentTimeMillis() + 20_000
            while (!shownTexts(activity.window.decorView).containsAll(wanted) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            return shownTexts(activity.window.decorView)
        }
        await(listOf("Team and staff"))
        semanticsNodes(activity.window.decorView, merged = true).last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            "Team and staff" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.config[SemanticsActions.OnClick].action!!()
        val wanted = listOf("Goalkeepers", "Romero", "Forwards", "Sala")
        val shown = await(wanted)
        assertTrue(shown.toString(), shown.containsAll(wanted))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
