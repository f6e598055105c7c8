package peltavio

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.GenericLayoutScreen
import app.navigation5.Destination
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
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

/** Job 37: the football match page route drawn in the app's activity over the stand-in's matches. */
@RunWith(RobolectricTestRunner::class)
class MatchPageScreenTest {

    /** Job 37 drawn: the route's page shows the in-play match's header and its live tabs, not the preview ones. */
    @Test
    fun matchPageRouteShowsTheTeamsAndTheLiveTabs() = withStandInServer({ server ->
        // The page shows its error view when the match's ticketing can't be read: g5 gets g3's.
        server.store.find("games", "g5")!!.add("ticketing", server.store.find("games", "g3")!!.get("ticketing"))
    }) {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
                navController.navigate(page.route + "/?layoutType=football_match/?itemId=g5/?teamId=null/?competitionId=null/?source=client/?initialTab=summary")
            }
        }
        fun texts(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return shownTexts(activity.window.decorView)
        }
        // The header shows both teams and the period; a match in its second half gets the live tabs.
        val wanted = listOf("Harbour United", "Northfield Athletic", "Second half", "Summary", "Feed", "Lineups", "Stats")
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts().containsAll(wanted) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(wanted) && "Preview" !in shown)
    }
}
