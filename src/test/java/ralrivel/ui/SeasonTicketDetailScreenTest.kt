package ralrivel.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.TicketDetailScreen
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

/** Job 80, a ticket of the pass: the route ticketDetail/{ralriVelId}/{ticketId} as the main graph joins it, drawn in the app's activity. */
@RunWith(RobolectricTestRunner::class)
class SeasonTicketDetailScreenTest {

    private fun show(pass: String, game: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            val snackbarHostState = remember { SnackbarHostState() }
            val detail = Destination.TicketDetailDestination.instance
            NavHost(navController, startDestination = "start") {
                composable("start") { LaunchedEffect(Unit) { navController.navigate("${detail.route}/$pass/$game") } }
                composable(detail.route + "/{ralriVelId}/{ticketId}", detail.arguments) { TicketDetailScreen(snackbarHostState, navController, activity.telemetry)(this, it) }
            }
        }
        return activity
    }

    private fun MainActivity.await(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done(shownTexts(window.decorView))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return shownTexts(window.decorView)
    }

    @Test
    fun theMembersTicketForAGameShowsItsStatusAndTheGame() = withStandInServer {
        val shown = show("P-10021", "3").await { "Home - Harbour Athletic" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Dp available", "Dp event", "Home - Harbour Athletic", "10, January, 2027 - 18:00 PM (Dp local time)")))
    }
}
