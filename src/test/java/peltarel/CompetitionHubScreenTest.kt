/*
 * Checks that the competition hub opened from another page offers a back button in its own header,
 * and that pressing it returns to that page. A NavHost with an empty start page and the hub's
 * route is composed in the activity, and navigateToContent opens the hub once. The back button is
 * found among the merged semantics nodes by its click action and its "Back" description. The test
 * then waits until the current destination is "start" again.
 */
package peltarel

import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.carousel.state.PageCategory
import app.navigation2.PeltaRelLayoutContent
import app.navigation4.AppNavigation
import app.navigation5.Destination
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 47 drawn: the competition hub route in the app's activity over the stand-in's competitions. */
@RunWith(RobolectricTestRunner::class)
class CompetitionHubScreenTest {

    /** Opened from another page, the hub's own header shows a back button that goes back to that page. */
    @Test
    fun theHubHeadersBackButtonGoesBackToThePageItWasOpenedFrom() = withStandInServer {
        val activity = start(null)
        // The login manager must be logged in and loading products before the hub's content is
        // composed.
        waitUntil { activity.loginManager.isLoggedIn && activity.loginManager.isLoadingProducts }
        val hub = Destination.PeltaRelLayoutDestination.instance
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                // The pattern has to match the route that navigateToContent builds, or the
                // navigation finds no destination.
                composable(hub.route + "/?layoutType={layoutType}/?itemId={itemId}/isFromNavBar={isFromNavBar}", hub.arguments) {
                    // PeltaRelLayoutContent returns a composable taking the animated scope and the
                    // back stack entry, so it is invoked with both.
                    PeltaRelLayoutContent(remember { SnackbarHostState() }, nav, activity.telemetry, activity.loginManager, {}, {}, false)(this, it)
                }
            }
            // LaunchedEffect(Unit) runs once after the first composition, which leaves "start"
            // below the hub on the back stack for back to pop to.
            LaunchedEffect(Unit) { AppNavigation.navigateToContent(nav, PageCategory.COMPETITION_HUB.type, "c1", false) }
        }
        // lastOrNull picks the last matching node in traversal order when several carry a "Back"
        // description, and gives null while none is drawn.
        fun back() = semanticsNodes(activity.window.decorView, merged = true).lastOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        waitUntil { back() != null }
        back()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { nav.currentDestination?.route == "start" }
        assertEquals("start", nav.currentDestination?.route)
    }
}
