package comparator.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.login2.LoginManager
import app.navigation2.ComparatorPageScreen
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import comparator.stats.players.DefensiveDrawer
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

    /** The windows on screen: the activity's, then the selection sheet's. */
    private fun nodes(): List<SemanticsNode> = shownWindows().flatMap { semanticsNodes(it, merged = true) }

    private fun SemanticsNode.words() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun awaitAll(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done(nodes().flatMap { it.words() })) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return nodes().flatMap { it.words() }
    }

    private fun click(text: String) {
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.words() }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /**
     * A page without the comparator tabs module: the single-content layout, the teams selector with the route's team.
     * The second selector opens the teams sheet; the team picked there (then Continue) fills the second card and the two are compared.
     */
    @Test
    fun aTeamsPageComparesTheRoutesTeamWithTheTeamPickedInTheSelectionSheet() = withStandInServer {
        show("pageId" to "comparator-teams", "comparatorType" to "football_comparator_team", "competitionId" to "c1-m", "team1Id" to "t1")
        val expected = listOf("Weldaria FC", "Points", "Regional League", "Select two teams to compare", "Select one team")
        val first = awaitAll { it.containsAll(expected) }
        assertTrue(first.toString(), first.containsAll(expected) && "Players" !in first)
        // The page loads the competition's teams as it opens; the sheet lists them once they are in.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        click("Select one team")
        val sheet = awaitAll { "Northfield Athletic" in it }
        assertTrue(sheet.toString(), "Northfield Athletic" in sheet)
        click("Northfield Athletic")
        click("Continue")
        val shown = awaitAll { "Select two teams to compare" !in it && "Select one team" !in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Weldaria FC", "Northfield Athletic")) && "Select two teams to compare" !in shown)
    }

    /** The players comparator's defensive section: each side's success is its share of tackles won. */
    @Test
    fun theDefensiveSectionShowsTheShareOfTacklesWon() = withStandInServer {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            DefensiveDrawer(homeStats = mapOf("totalTackles" to 10, "tacklesWon" to 6), awayStats = mapOf("totalTackles" to 8, "tacklesWon" to 2), colors = "" to "")
        }
        awaitAll { "Defensive" in it }
        click("Defensive")
        val shown = awaitAll { "Tackles" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("60%", "25%")))
    }
}
