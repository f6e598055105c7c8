package identity

import android.os.Looper
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.maker.ui.LoginSessionViewModel
import app.navigation2.CreateInitNavigation
import consent.ConsentsAllScreenDsp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.click
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * Job 63 drawn: a signed-in fan who accepted an older privacy policy starts the app; the start-up
 * graph opens on the policy, accepting it opens the consents, and confirming them stores the fan's
 * choices and the accepted version and moves on; the next start does not open the policy again.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Test
    fun aNewPrivacyPolicyIsAcceptedAndTheConsentsAreStored() {
        lateinit var server: StubServer
        withStandInServer({ server = it; it.store.doc("privacyPolicy")!!.addProperty("minor", 1) }) {
            signInSampleFan()
            // A start: once the set-up has run, the start-up graph MakerApp draws after the splash, drawn without waiting for it.
            fun startUpGraph(): Pair<MainActivity, NavHostController> {
                val activity = start(null)
                val session = ViewModelProvider(activity)[LoginSessionViewModel::class.java]
                waitUntil { session.notificationsFlow.value == true }
                lateinit var nav: NavHostController
                activity.setContent {
                    nav = rememberNavController()
                    CreateInitNavigation(activity.telemetry, activity.marketingCloud, remember { SnackbarHostState() },
                        activity.session.config, nav, null, activity.loginManager, {}, null, MutableStateFlow(false))
                }
                shadowOf(Looper.getMainLooper()).idle()
                return activity to nav
            }
            val (activity, first) = startUpGraph()
            assertEquals("privacyPolicy", first.graph.startDestinationRoute)
            val screen = activity.window.decorView
            fun nodes() = semanticsNodes(screen, merged = true)
            fun click(text: String) = nodes().last { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!.invoke()

            // The app's switches are drawn (a tap on a canvas, no semantics): a tap at the switch's place.
            fun tap(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
                .forEach { screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
                .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
            val dp = screen.resources.displayMetrics.density
            fun bounds(text: String) = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
                .map { it.boundsInWindow }

            waitUntil { "Confirm" in shownTexts(screen) }
            // The acceptance row: its texts, then the switch at the row's end (16 dp padding, 8 dp after it, 26 dp wide).
            val acceptance = bounds("Policy accept text")
            tap(screen.width - 37 * dp, (acceptance.minOf { it.top } + acceptance.maxOf { it.bottom }) / 2)
            click("Confirm")
            waitUntil { "marketing" in shownTexts(screen) }
            // Each consent row: its area's text, then the switch.
            bounds("marketing").forEach { tap(it.right + 21 * dp, it.center.y) }
            click("Confirm")
            waitUntil { "marketing" !in shownTexts(screen) }
            val consents = server.store.find("fans", "fan-1")!!.getAsJsonArray("consents").map { it.asString }
            assertTrue("$consents ${shownTexts(screen)}", consents.containsAll(listOf("cs1", "cs2")) && "marketing" !in shownTexts(screen))
            assertEquals("fan-1", activity.session.fan?.uuid)
            // The accepted version is now the fan's: the next start opens past the policy.
            assertEquals("main", startUpGraph().second.graph.startDestinationRoute)
        }
    }

    /** A consent switched on and off again on the first-run consents is stored refused. */
    @Test
    fun aConsentSwitchedOnAndOffAgainStaysRefused() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            signInSampleFan()
            val activity = start(null)
            activity.setContent { ConsentsAllScreenDsp(remember { SnackbarHostState() }, onClickConfirm = {}, onClickTermConditions = {}, showOnEmpty = true) }
            val screen = activity.window.decorView
            waitUntil { "Club news by e-mail" in shownTexts(screen) }
            val row = semanticsNodes(screen, merged = true).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "marketing" } }.boundsInWindow
            val dp = screen.resources.displayMetrics.density
            repeat(2) {
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
                    .forEach { screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.right + 21 * dp, row.center.y, 0)) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
            click("Confirm")
            waitUntil { server.store.find("fans", "fan-1")!!.has("noConsents") }
            assertEquals(listOf("cs2"), server.store.find("fans", "fan-1")!!.getAsJsonArray("consents").map { it.asString })
        }
    }
}
