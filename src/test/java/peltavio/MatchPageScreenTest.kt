package peltavio

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.GenericLayoutScreen
import app.navigation5.Destination
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 37: the football match page route drawn in the app's activity over the stand-in's matches. */
@RunWith(RobolectricTestRunner::class)
class MatchPageScreenTest {

    private val shownActivities = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** Ends each test's activity and runs what its ending posts, so no dispatch left on the looper leaves the next test's screen empty. */
    @After
    fun endActivities() {
        shownActivities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(game: String) {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { shownActivities += it }.get()
        // The start's set-up loads the remote config (the ticket button's title) before the app shows a page.
        waitUntil { activity.loginManager.isLoggedIn && activity.loginManager.isLoadingProducts }
        val page = Destination.LayoutDestination.instance
        activity.setContent {
            val navController = rememberNavController()
            val snackbarHostState = remember { SnackbarHostState() }
            NavHost(navController, startDestination = "start") {
                composable("start") {}
                composable(page.route + "/?layoutType={layoutType}/?itemId={itemId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}", page.arguments) {
                    GenericLayoutScreen(activity.telemetry, navController, snackbarHostState, activity.loginManager, {}, false, {}, {})(this, it)
                }
            }
            LaunchedEffect(Unit) {
                navController.navigate(page.route + "/?layoutType=football_match/?itemId=$game/?teamId=null/?competitionId=null/?source=client/?initialTab=summary")
            }
        }
    }

    /** The windows on screen: the activity's, then any dialog's. */
    private fun nodes(): List<SemanticsNode> = shownWindows().flatMap { semanticsNodes(it, merged = true) }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun await(wanted: List<String>): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts().containsAll(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return texts()
    }

    /** Job 37 drawn: the route's page shows the in-play match's header and its live tabs, not the preview ones. */
    @Test
    fun matchPageRouteShowsTheTeamsAndTheLiveTabs() = withStandInServer {
        show("g5")
        // The header shows both teams and the period; a match in its second half gets the live tabs.
        val shown = await(listOf("Harbour United", "Northfield Athletic", "Second half", "Summary", "Feed", "Lineups", "Stats"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbour United", "Second half", "Lineups")) && "Preview" !in shown)
    }

    /** A played match: its final score and scorers in the header, and the post-match tabs. */
    @Test
    fun aPlayedMatchShowsItsResultAndThePostMatchTabs() = withStandInServer {
        show("g1")
        val shown = await(listOf("Final match", "Weldaria FC", "Harbour United", "Sala", "Summary", "Lineups"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Final match", "Sala", "Summary", "Feed", "Lineups", "Stats")) && "Preview" !in shown)
    }

    /** A page whose first grid holds no modules still shows the match header of its next grid. */
    @Test
    fun aPageWhoseFirstGridHasNoModulesStillShowsTheMatchHeader() = withStandInServer(::putEmptyFirstGridInTheMatchPage) {
        show("g5")
        val shown = await(listOf("Harbour United", "Northfield Athletic", "Second half"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbour United", "Northfield Athletic", "Second half")))
    }

    /** Presses the clickable element showing text. */
    private fun click(text: String) = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null &&
        text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Job 41: the live match's Stats tab draws its match stats card and, inside the page's scrolling column, the gameweek's standings. */
    @Test
    fun theStatsTabShowsTheMatchStatsAndTheStandings() = withStandInServer {
        show("g5")
        await(listOf("Stats"))
        click("Stats")
        // The home side's possession, and the standings' last row, HAR's goal difference.
        val wanted = listOf("Match stats", "Possession", "48.5%", "Classification", "-1")
        val shown = await(wanted)
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }

    /** Job 40: the live match's Lineups tab places the starting players on the pitch by their formation places. */
    @Test
    fun theLineupsTabPlacesTheStartersOnThePitch() = withStandInServer {
        show("g5")
        await(listOf("Lineups"))
        click("Lineups")
        // The two goalkeepers, whom no event of the match names.
        val shown = await(listOf("Hale", "Lind"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Hale", "Lind")))
    }

    /** An upcoming match with ticketing: the header's ticket button opens the platforms dialog with its button. */
    @Test
    fun anUpcomingMatchsTicketButtonOpensThePlatformsDialog() = withStandInServer {
        show("g3")
        val header = await(listOf("Weldaria FC", "Tickets"))
        assertTrue(header.toString(), "Tickets" in header)
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && "Tickets" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val shown = await(listOf("Available platforms", "Buy tickets", "Event tickets"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Available platforms", "Buy tickets", "Event tickets")))
    }
}
