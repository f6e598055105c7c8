/*
 * Walks a guest through two screens of a hand-built navigation graph and checks that the
 * exclusive-content login link on each one reaches the sign-in route. The activity's content is
 * replaced by a NavHost with an empty start destination, the gallery-detail and predictions
 * destinations, and a plain text for the sign-in route. The NavHostController captured during
 * composition then drives the loop. For each screen the loop navigates, opens the warning where
 * one is needed, clicks the login link, checks for the sign-in text and pops back.
 */
package app.navigation2

import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation5.Destination
import com.weldaria.maker.core.await
import com.weldaria.maker.core.click
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in warnings' login links of the main graph (jobs 27 and 51) as a guest meets them with sign-in on. */
@RunWith(RobolectricTestRunner::class)
class ExclusiveLoginScreenTest {

    /** The login link on an exclusive gallery and on the predictions' warning opens the DSP sign-in. */
    @Test
    fun aGuestsLoginLinkOnAnExclusiveGalleryAndOnThePredictionsWarningOpensTheSignIn() = withStandInServer({ server ->
        server.store.find("galleries", "ga2")!!.addProperty("exclusiveContent", true)
    }) {
        val activity = start(null)
        // lateinit because the controller only exists once setContent has composed, and it is
        // first read inside the loop, after the wait below.
        lateinit var nav: NavHostController
        // The two routes as the main graph joins them (MainNavigation), beside the DSP sign-in's route.
        activity.setContent {
            nav = rememberNavController()
            val snackbar = remember { SnackbarHostState() }
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                // The gallery route in the loop must match this pattern, meaning the base route
                // followed by the galleryId query, or navigate fails to find a destination.
                composable(Destination.GalleryDetailDestination.instance.route + "/?galleryId={galleryId}", Destination.GalleryDetailDestination.instance.arguments) {
                    GalleryDetailDestination(snackbar, nav, activity.telemetry, activity.loginManager, {}, {})(this, it)
                }
                composable("userPredictions") {
                    UserPredictionsScreen(snackbar, nav, activity.telemetry, activity.loginManager, {}, {}, activity.loginManager.isLoggedIn)(this, it)
                }
                // The sign-in destination takes two path arguments but draws only a fixed text, so
                // seeing that text is the whole proof that the link navigated here.
                composable(Destination.LoginDspDestination.instance.route + "/isDeleteAccount={d}/isRegisterClick={r}") { Text("DSP sign-in") }
            }
        }
        // Navigation starts only once the login manager reports both flags as true.
        waitUntil { activity.loginManager.isLoggedIn && activity.loginManager.isLoadingProducts }
        // Each pair holds a route and the text of a warning to open first. It is null for the
        // gallery, whose login link shows at once, and for predictions the warning must be clicked
        // before the link appears.
        for ((route, warning) in listOf("galleryDetail/?galleryId=ga2" to null, "userPredictions" to "Previous predictions title")) {
            nav.navigate(route)
            warning?.let { activity.await(it); click(it) }
            activity.await("Exclusive login p2")
            click("Exclusive login p2")
            // The route is the assertion message, so a failure names the screen whose link did not
            // lead to sign-in.
            assertTrue(route, "DSP sign-in" in activity.await("DSP sign-in"))
            // Popping back leaves only the start destination on the stack, so the next route is
            // entered from the same state.
            nav.popBackStack()
        }
    }
}
