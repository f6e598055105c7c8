/*
 * Holds two checks. The first stores a page holding one module_teams module on the server, opens
 * MainActivity on that page id and draws GenericScreen. It then polls until the title, the first
 * team's short name and its venue are shown. The second runs with no server: it seeds
 * BelvoTixViewModel with a failed positions state and opens BottomSheetFilters. It checks that the
 * sheet asks for positions once more, ends in a new failed state, and does not ask again.
 */
package app.zenrotix

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.either.Either
import app.module.GenericScreen
import app.repositories.UiError
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.belvotix.BelvoTixViewModel
import ui.belvotix.BottomSheetFilters
import java.time.Duration

/**
 * Job 48: the teams module (ZenroTixScreen over ZenroTixViewModel) on a page: the competition's current edition, then its teams paged in a row;
 * and the competition players module's filter sheet (BottomSheetFilters over BelvoTixViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class ZenroTixScreenTest {

    @Test
    fun theTeamsModuleShowsTheTeamsOfItsCompetitionsCurrentEdition() = withStandInServer({ server ->
        val module = """{"id":"tm1","type":"module_teams","subtype":null,"info":{"title":"Teams"},"config":{"distribution":""},"preset":{"competition":"c1","limit":5},"data":null}"""
        server.store.put("pages", JsonParser.parseString("""{"id":"teams-page","name":"Teams","type":"content","slug":"teams-page","exclusiveContent":false,"metadataCollection":[],
            "grids":[{"id":"g1","type":"one-column","config":{"fullWidth":true,"areas":[{"id":"a1","name":"main"}]},"areas":[{"modules":[$module]}],"modules":[$module]}]}""") as JsonObject)
    }) {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The page id is passed as an intent extra and matches the page stored as teams-page
        // above.
        val intent = Intent(app, MainActivity::class.java).putExtra("pageId", "teams-page").putExtra("tabBar", "true")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.setContent {
            GenericScreen(activity.telemetry, rememberNavController(), snackbarHostState = remember { SnackbarHostState() },
                loginManager = activity.loginManager, onLoginClick = {}, onRegisterClick = {}, startService = {}, gamStickyAdContent = {})
        }
        // The row's first card (one 308dp card fills the screen): the team's short name and its venue.
        val wanted = listOf("Teams", "WEL", "Riverside Ground")
        // Loops for up to 20 seconds, advancing the main looper 100 ms per pass and sleeping 20 ms
        // of real time between passes. The assertion after the loop reports what was shown if time
        // runs out.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !shownTexts(activity.window.decorView).containsAll(wanted)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }

    @Test
    fun aFailedFilterListIsLoadedAgainOnceWhenTheSheetOpens() {
        // No stand-in listens, so each load of the positions fails.
        val viewModel = graphViewModel(BelvoTixViewModel::class.java)
        val failed = BelvoTixViewModel.PositionsState(data = Either.Left(UiError.GenericError("offline")))
        // Seeded before the sheet is drawn, so the sheet opens on an error.
        viewModel.positionsState.value = failed
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BottomSheetFilters(viewModel, "c1", remember { mutableStateOf(true) }, rememberCoroutineScope()) }
        // The same polling loop as in the first test, ending early once done returns true.
        fun settle(millis: Long, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < deadline && !done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        // This is an identity comparison: any new state object that has stopped loading counts as
        // a retry.
        settle(10_000) { viewModel.positionsState.value.let { it !== failed && !it.loading } }
        val retried = viewModel.positionsState.value
        assertTrue(retried.toString(), retried !== failed && retried.data is Either.Left)
        // The retry failed as well; the sheet stays as it is rather than loading again and again.
        settle(2_000) { false }
        assertSame(retried, viewModel.positionsState.value)
    }
}
