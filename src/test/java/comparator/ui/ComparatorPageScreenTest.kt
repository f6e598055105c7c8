package comparator.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.login2.LoginManager
import app.navigation2.ComparatorPageScreen
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 49: the comparator page drawn in the app's activity through its route wrapper: the stand-in's
 * players comparator page with its players and teams tabs, its competition and the route's player.
 */
@RunWith(RobolectricTestRunner::class)
class ComparatorPageScreenTest {

    private fun show(vararg routeArguments: Pair<String, String>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val loginManager = appGraph().loginManagerHolder.get() as LoginManager
        activity.setContent {
            val navController = rememberNavController()
            val snackbarHostState = remember { SnackbarHostState() }
            val arguments = routeArguments.map { (key, value) -> navArgument(key) { defaultValue = value } }
            NavHost(navController, startDestination = "comparator") {
                composable("comparator", arguments) {
                    ComparatorPageScreen(activity.telemetry, navController, snackbarHostState, loginManager, {}, {}, false, {}, {})(this, it)
                }
            }
        }
        return activity
    }

    private fun await(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        var texts = shownTexts(activity.window.decorView)
        while (System.currentTimeMillis() < deadline && !done(texts)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            texts = shownTexts(activity.window.decorView)
        }
        return texts
    }

    @Test
    fun thePlayersComparatorPageShowsItsTwoTabsAndTheStandInsData() = withStandInServer {
        val activity = show(
            "pageId" to "comparator-players", "comparatorType" to "football_comparator_player",
            "competitionId" to "c1-m", "player1Id" to "p1",
        )
        // The route's player (p1) is read from the stand-in into the first card; the competition names the top bar.
        val expected = listOf("Players", "Teams", "Romero", "Regional League", "Select two players to compare")
        val shown = await(activity) { it.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
    }

    @Test
    fun aComparatorPageWithoutTheTabsShowsItsComparatorAloneWithTheRoutesTeam() = withStandInServer {
        val activity = show(
            "pageId" to "comparator-teams", "comparatorType" to "football_comparator_team",
            "competitionId" to "c1-m", "team1Id" to "t1",
        )
        // No comparator tabs module on this page: the single-content layout, the teams selector with the route's team.
        val expected = listOf("Weldaria FC", "Regional League", "Select two teams to compare")
        val shown = await(activity) { it.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        assertFalse(shown.toString(), "Players" in shown)
    }
}
