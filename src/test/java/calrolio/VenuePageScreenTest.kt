/*
 * Starts MainActivity with venue extras and draws CalroLioScreen in it. One test polls until the
 * related news, video and gallery sliders and their item titles are shown. The other first lets
 * the venue load fail with no server and waits for the error view's retry text. It then starts the
 * server, taps retry and waits for the news slider.
 */
package calrolio

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.click
import com.weldaria.maker.core.idleUntil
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

/** Job 29 on the venue page: its layout's related sliders show the news, videos and galleries tagged with the venue. */
@RunWith(RobolectricTestRunner::class)
class VenuePageScreenTest {

    /** Starts the app's activity on venue v1 and draws its page. */
    private fun showVenue(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Firebase is initialised for the application once, before MainActivity is built.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The venue route's arguments reach the screen's view model as the activity's extras.
        val intent = Intent(app, MainActivity::class.java).putExtra("itemId", "v1").putExtra("layoutType", "venue")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.setContent {
            CalroLioScreen(activity.telemetry, rememberNavController(), snackbarHostState = remember { SnackbarHostState() },
                onBack = {}, loginManager = activity.loginManager, onLoginClick = {}, startService = {})
        }
        return activity
    }

    @Test
    fun theVenuePageDrawsItsRelatedNewsVideosAndGalleries() = withStandInServer {
        val activity = showVenue()
        val wanted = listOf("Related news", "Weldaria win the opener", "New kit presented", "Related videos",
            "Highlights: WEL 2-1 HAR", "Kit launch film", "Related galleries", "Opener in pictures", "Kit launch")
        // Polls for up to 20 seconds, stepping the main looper 100 ms at a time with a short real
        // sleep between passes. The final assert prints what was shown.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !shownTexts(activity.window.decorView).containsAll(wanted)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }

    @Test
    fun retryOnTheErrorViewLoadsTheVenue() {
        // With no server listening yet, the venue's fetch fails and the error view shows.
        val activity = showVenue()
        // The text the error view shows on its retry action, which click finds by text.
        val retry = "Base generic to action"
        idleUntil { retry in shownTexts(activity.window.decorView) }
        // The server starts only after the error view is up, so the retry is the request that
        // reaches it.
        withStandInServer {
            click(retry)
            val deadline = System.currentTimeMillis() + 20_000
            // Only the first slider heading is awaited here.
            while (System.currentTimeMillis() < deadline && "Related news" !in shownTexts(activity.window.decorView)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val shown = shownTexts(activity.window.decorView)
            assertTrue(shown.toString(), "Related news" in shown)
        }
    }
}
