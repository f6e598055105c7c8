package rugby.peltavio.layout

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.RugbyPeltaVioScreen
import app.navigation5.Destination
import com.google.firebase.FirebaseApp
import com.weldaria.maker.common.R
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

/** Job 53: the rugby match page route drawn in the app's activity over the stand-in's matches. */
@RunWith(RobolectricTestRunner::class)
class RugbyMatchPageScreenTest {

    /** The texts the match page route shows once done holds, opened in the app's activity for a stand-in match and tab. */
    private fun showMatchPage(itemId: String, initialTab: String, done: (List<String>) -> Boolean): List<String> {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = Destination.RugbyPeltaVioLayoutDestination.instance
        activity.setContent {
            val navController = rememberNavController()
            val snackbarHostState = remember { SnackbarHostState() }
            NavHost(navController, startDestination = "start") {
                composable("start") {}
                composable(page.route + "/?layoutType={layoutType}/?itemId={itemId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}", page.arguments) {
                    RugbyPeltaVioScreen(activity.telemetry, navController, snackbarHostState, activity.loginManager, {}, false, {}, {})(this, it)
                }
            }
            LaunchedEffect(Unit) {
                navController.navigate(page.route + "/?layoutType=rugby_match/?itemId=$itemId/?teamId=null/?competitionId=null/?source=client/?initialTab=$initialTab")
            }
        }
        fun texts(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return shownTexts(activity.window.decorView)
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(texts()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return texts()
    }

    /** Job 53 drawn: the route's page shows the loaded match in its header, and its content tabs by the match's period. */
    @Test
    fun matchPageRouteShowsTheMatchAndPicksItsTabsByThePeriodAndTheRoutesTab() {
        withStandInServer {
            val pitchView = RuntimeEnvironment.getApplication().getString(R.string.rugby_pitch_view)
            // A match in its second half: its referee in the header, the live tabs, opened on the route's lineups tab.
            val live = showMatchPage("rg2", "lineups") { t -> pitchView in t && "Ana Ruiz" in t }
            assertTrue(live.toString(), live.containsAll(listOf("COAST RUGBY", "WELDARIA RUGBY", "10 - 12", "Ana Ruiz", "Summary", "Lineups", pitchView)))
            // A match not started yet: the preview tabs; an unknown tab opens the first one.
            val preview = showMatchPage("rg3", "nope") { t -> "Preview" in t }
            assertTrue(preview.toString(), "HILL RUGBY" in preview && "Summary" !in preview && pitchView !in preview)
        }
    }
}
