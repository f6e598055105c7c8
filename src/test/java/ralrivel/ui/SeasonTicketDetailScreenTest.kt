package ralrivel.ui

import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.RalriVelScreen
import app.navigation2.TicketDetailScreen
import app.navigation5.Destination
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 80, a ticket of the pass (its give/recover actions): the route ticketDetail/{ralriVelId}/{ticketId} as the main graph joins it, drawn in the app's activity. */
@RunWith(RobolectricTestRunner::class)
class SeasonTicketDetailScreenTest {

    private val snackbarHostState = SnackbarHostState()

    private fun show(pass: String, game: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            val detail = Destination.TicketDetailDestination.instance
            // The member area opens from the profile; the session-expired way back pops it, as in the main graph.
            NavHost(navController, startDestination = "profile") {
                composable("profile") { LaunchedEffect(Unit) { navController.navigate("${detail.route}/$pass/$game") } }
                composable(detail.route + "/{ralriVelId}/{ticketId}", detail.arguments) { TicketDetailScreen(snackbarHostState, navController, activity.telemetry)(this, it) }
                val ralriVel = Destination.RalriVelDestination.instance
                composable(ralriVel.route + "/?{action}", ralriVel.arguments) { RalriVelScreen(snackbarHostState, navController, activity.telemetry)(this, it) }
            }
        }
        return activity
    }

    /** The texts on screen: the activity's window, then a dialog's. */
    private fun rootViews(): List<View> = shownWindows()

    private fun texts(): List<String> = rootViews().flatMap { shownTexts(it) }

    private fun await(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done(texts())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return texts()
    }

    /** Clicks the last clickable node (a dialog's before the screen's) showing text. */
    private fun click(text: String) {
        val node = rootViews().flatMap { semanticsNodes(it, merged = true) }.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theMembersTicketForAGameShowsItsStatusAndTheGame() = withStandInServer {
        show("10021", "3")
        val shown = await { "Home - Harbour Athletic" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Dp available", "Dp event", "Home - Harbour Athletic", "10, January, 2027 - 06:00 PM (Dp local time)")))
    }

    /**
     * The club takes tickets (giveClub on) and companions are off: the ticket can be given to the club
     * through the confirmation dialog, is then for sale there, and recovering it makes it available again.
     */
    @Test
    fun aTicketIsGivenToTheClubAndRecoveredThroughTheConfirmationDialog() = withStandInServer {
        // The give carries the signed-in fan's token, which the stand-in checks.
        signInSampleFan()
        show("10022", "4")
        var shown = await { "Dp sell ticket" in it }
        assertFalse(shown.toString(), "Dp transfer ticket" in shown)
        click("Dp sell ticket")
        assertTrue(await { "Dp sell ticket to club" in it }.contains("Dp sell ticket to club"))
        click("Dp sell ticket")
        // The snackbar's message is kept as it shows: it may be dismissed before the ticket's new state is
        // drawn, or between two looks under a loaded machine's clock, so it is checked when it was seen.
        var snackbar: String? = null
        shown = await {
            snackbarHostState.currentSnackbarData?.let { data -> snackbar = data.visuals.message }
            "Dp recover ticket" in it && "Dp for sale" in it
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Dp for sale", "Dp recover ticket")))
        snackbar?.let { assertEquals("Dp ticket put for sale", it) }
        assertFalse(shown.toString(), "Dp sell ticket to club" in shown)

        click("Dp recover ticket")
        assertTrue(await { "Dp recover ticket confirmation" in it }.contains("Dp recover ticket confirmation"))
        click("Dp recover ticket")
        shown = await { "Dp sell ticket" in it && "Dp available" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Dp available", "Dp sell ticket")))
    }

    /**
     * The fan signed in, then the sign-in service no longer knows the session (the stand-in started
     * again): giving the ticket sends the fan's token, which is refused, the token refresh is refused
     * too, and the ticket screen opens the member area on its session-expired sheet.
     */
    @Test
    fun aRefusedTokenRefreshOpensTheMemberAreaOnTheSessionExpiredSheet() {
        withStandInServer { signInSampleFan() }
        withStandInServer {
            show("10022", "4")
            await { "Dp sell ticket" in it }
            click("Dp sell ticket")
            await { "Dp sell ticket to club" in it }
            click("Dp sell ticket")
            val shown = await { "Dp title bottomsheet session expired" in it }
            assertTrue(shown.toString(), shown.containsAll(listOf("Dp title bottomsheet session expired", "Dp subtitle bottomsheet session expired")))
        }
    }
}
