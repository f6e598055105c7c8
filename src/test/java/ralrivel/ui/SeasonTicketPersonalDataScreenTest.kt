/*
 * Drives the edit-personal-data route inside a Robolectric MainActivity. show() builds a NavHost
 * whose start destination at once navigates to the edit route with the pass id and document number
 * filled in. The helpers read the merged semantics of every shown window, type into and click
 * nodes found by their text, and move the main looper until an expected text shows. The tests
 * cover a save read back through RalriVelViewModel, a save refused once the pass is removed from
 * the server's store, and an emptied email that leaves saving disabled.
 */
package ralrivel.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.either.Either
import app.navigation2.EditPersonalDataScreen
import app.navigation5.Destination
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** Job 81, the member edits their personal data: the route editPersonalDataRalriVel/{idRalriVel}/{documentNumber} as the main graph joins it. */
@RunWith(RobolectricTestRunner::class)
class SeasonTicketPersonalDataScreenTest {

    /**
     * Set only by show(), so reading it before show() runs throws.
     */
    private lateinit var activity: MainActivity
    /**
     * Created outside composition and handed to the screen, so the assertions can read the message
     * the screen posts. JUnit makes a new instance for each test, so no test sees another's
     * snackbar.
     */
    private val snackbarHostState = SnackbarHostState()

    private fun show(pass: String, document: String) {
        val app = RuntimeEnvironment.getApplication()
        // The app is initialized only when no FirebaseApp exists for the application yet, so
        // calling show() again in the same process does not initialize it twice.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            val edit = Destination.EditPersonalDataRalriVelDestination.instance
            NavHost(navController, startDestination = "start") {
                // LaunchedEffect(Unit) runs once, so the edit route is entered a single time with
                // its arguments in the path, e.g. show("10021", "12345678Z") navigates to the
                // route followed by /10021/12345678Z.
                composable("start") { LaunchedEffect(Unit) { navController.navigate("${edit.route}/$pass/$document") } }
                // The placeholder names idRalriVel and documentNumber must match those in
                // edit.arguments, or the screen receives no values.
                composable(edit.route + "/{idRalriVel}/{documentNumber}", edit.arguments) { EditPersonalDataScreen(snackbarHostState, navController, activity.telemetry)(this, it) }
            }
        }
    }

    /**
     * With merged = true a field's texts and its SetText action sit on one node, which type()
     * relies on.
     */
    private fun nodes(): List<SemanticsNode> = shownWindows().flatMap { semanticsNodes(it, merged = true) }

    /**
     * Adds each node's EditableText to its Text list, so a field's current value (the loaded phone
     * or email) can be waited for and matched.
     */
    private fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Polls for up to 20 s of wall time. Each turn moves the main looper's clock by 100 ms and
     * sleeps 20 ms so background work can finish. On timeout it still returns the texts, so the
     * caller's assertion reports what was on screen.
     */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done(texts())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return texts()
    }

    /** Types into the field now holding current (the empty IBAN field: its placeholder). */
    private fun type(current: String, text: String) {
        // A field matches by its current content or by a placeholder among its Text. first throws
        // if no field matches.
        val field = nodes().first { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                (node.config.getOrNull(SemanticsProperties.EditableText)?.text == current || current in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
        }
        // SetText replaces the whole content, so the field ends up holding exactly text. idle()
        // then runs the recomposition the change posted.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(text: String) {
        // Among nodes with the same text the last one found wins.
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMembersDataIsShownAndSavingSendsTheEdit() = withStandInServer {
        show("10021", "12345678Z")
        val shown = await { "ana.member@example.com" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("12345678Z", "ana.member@example.com", "600111222", "Harbour Road", "Portvale")))
        type("600111222", "600222333")
        type("Dp iban", "ES9121000418450200051332")
        // Saving first asks for confirmation, so the accept button has to be awaited before it is
        // clicked.
        click("Dp save changes")
        await { "Dp button accept" in it }
        click("Dp button accept")
        // The predicate ignores the texts and waits on the snackbar state instead.
        await { snackbarHostState.currentSnackbarData != null }
        assertEquals("Dp success edit", snackbarHostState.currentSnackbarData?.visuals?.message)
        // Reads the pass back through the graph's use case, so the check covers what the server
        // stored, not what the form shows.
        val data = runBlocking { graphViewModel(RalriVelViewModel::class.java).getRalriVelPersonalDataByIdUseCase("10021") }
        val saved = (data as Either.Right).value!!
        // The whole form is sent: the phone typed, the IBAN and the address fields kept as they were.
        assertEquals(listOf("600222333", "ES9121000418450200051332", "st", "B", "ES"),
            listOf(saved.phone, saved.iban, saved.streetType, saved.floorStair, saved.country))
    }

    /** The pass is gone when the edit is saved: the refusal names no field, and the generic error is shown. */
    @Test
    fun aRefusedSaveShowsTheGenericError() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            show("10021", "12345678Z")
            await { "ana.member@example.com" in it }
            type("Dp iban", "ES9121000418450200051332")
            // Removing the pass after the data has loaded but before saving makes only the save
            // request fail.
            server.store.remove("digitalPasses", "10021")
            click("Dp save changes")
            await { "Dp button accept" in it }
            click("Dp button accept")
            await { snackbarHostState.currentSnackbarData != null }
            assertEquals("Dp error identification", snackbarHostState.currentSnackbarData?.visuals?.message)
        }
    }

    @Test
    fun anEmptiedEmailShowsItsErrorAndLeavesTheSaveButtonOff() = withStandInServer {
        show("10021", "12345678Z")
        await { "ana.member@example.com" in it }
        type("Dp iban", "ES9121000418450200051332")
        // The email field is found by its current value and emptied.
        type("ana.member@example.com", "")
        val shown = await { "Email validator empty" in it }
        assertTrue(shown.toString(), "Email validator empty" in shown)
        val save = nodes().last { "Dp save changes" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The Disabled property on the merged save node marks the button as off.
        assertTrue(save.config.contains(SemanticsProperties.Disabled))
        // Save was not clicked, and no confirmation dialog is on screen.
        assertFalse("Dp button accept" in texts())
    }
}
