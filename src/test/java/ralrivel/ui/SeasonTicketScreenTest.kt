/*
 * Drives the member area starting from the profile route. show() signs in the sample fan, runs the
 * products check, and builds a NavHost with the profile, member-area and tickets routes. logIn()
 * opens the member area, fills the login sheet and confirms. The helpers find nodes by their Text
 * in the merged semantics of the shown windows and act through their semantics actions, while
 * await() moves the main looper until a predicate on the texts holds. One test logs in with a
 * known pass and sees its tickets. The other uses an unknown pass and expects the identification
 * error with the sheet still open.
 */
package ralrivel.ui

import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.ProfileRouteContent
import app.navigation2.RalriVelScreen
import app.navigation2.RalriVelTicketsContent
import app.navigation5.Destination
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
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
 * Job 80: the member area drawn in the app's activity, its routes as the main graph joins them: the
 * signed-in fan's profile opens it, its login sheet, then the pass's ticket list from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SeasonTicketScreenTest {

    private fun show(): MainActivity {
        // Runs before the activity is built.
        signInSampleFan()
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start-up's products step: the club's products turn the member area (its wallet partner) on.
        runBlocking { activity.loginManager.checkProducts(activity.loginManager.productsUseCase) }
        activity.setContent {
            val navController = rememberNavController()
            // remember keeps one SnackbarHostState across recompositions; no assertion here reads
            // it.
            val snackbarHostState = remember { SnackbarHostState() }
            val ralriVel = Destination.RalriVelDestination.instance
            val tickets = Destination.MyTicketsDestination.instance
            // Starting at "profile" means the member area is reached only by navigating from the
            // profile, as logIn() does.
            NavHost(navController, startDestination = "profile") {
                composable("profile") { ProfileRouteContent(snackbarHostState, navController, activity.telemetry, activity.loginManager) {}() }
                // The action placeholder's name must match one in ralriVel.arguments.
                composable(ralriVel.route + "/?{action}", ralriVel.arguments) { RalriVelScreen(snackbarHostState, navController, activity.telemetry)(this, it) }
                composable(tickets.route + "/{idRalriVel}", tickets.arguments) { RalriVelTicketsContent(snackbarHostState, navController, activity.telemetry)(this, it) }
            }
        }
        return activity
    }

    /** The windows on screen: the activity's, then the login sheet's. */
    private fun rootViews(): List<View> = shownWindows()

    /**
     * merged = true puts a field's placeholder text and its SetText action on the same node.
     */
    private fun nodes(): List<SemanticsNode> = rootViews().flatMap { semanticsNodes(it, merged = true) }

    /**
     * Reads only Text, not EditableText, so a typed value does not appear in texts() here.
     */
    private fun SemanticsNode.words(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(): List<String> = nodes().flatMap { it.words() }

    /**
     * Polls for up to 20 s of wall time, moving the looper's clock 100 ms per turn. On timeout it
     * returns the last texts rather than throwing.
     */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done(texts())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return texts()
    }

    private fun type(placeholder: String, text: String) {
        // Fields are found by a text among their Text only, and the last match wins. last throws
        // if no field matches.
        val field = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null && placeholder in it.words() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Unlike type(), this does not idle the looper; each caller follows it with await(), which
     * moves the clock.
     */
    private fun click(text: String) {
        val node = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.words() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the member area from the profile, fills the login sheet's fields as their labels name them and confirms. */
    private fun logIn(passNumber: String) {
        await { "Digital pass" in it }
        click("Digital pass")
        await { "Dp name placeholder" in it }
        type("Dp name placeholder", "Ana")
        type("Dp dni placeholder", "12345678Z")
        type("Dp number placeholder", passNumber)
        type("***************", "1234")
        click("Confirm")
    }

    @Test
    fun aMemberLogsInWithTheirPassNumberAndSeesTheirTickets() = withStandInServer {
        show()
        // Pass 10021 is one the server's data holds.
        logIn("10021")
        // The sheet closes once the pass is found.
        assertFalse("Confirm" in await { "Dp button my tickets" in it && "Confirm" !in it })
        click("Dp button my tickets")
        // Waits for both fixtures from the pass's ticket list.
        val shown = await { it.containsAll(listOf("Home - Harbour Athletic", "Home - North Rovers")) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Home - Harbour Athletic", "Home - North Rovers")))
    }

    @Test
    fun aWrongPassNumberShowsTheIdentificationErrorAndKeepsTheSheetOpen() = withStandInServer {
        show()
        // Pass 99999 is not in the server's data, so the login is refused.
        logIn("99999")
        val shown = await { "Dp error identification" in it }
        assertTrue(shown.toString(), "Dp error identification" in shown)
        // Confirm still showing means the sheet stayed open.
        assertTrue("Confirm" in shown)
        assertFalse("Home - Harbour Athletic" in shown)
    }
}
