/*
 * Draws the real profile and account screens in the app's activity, inside a small NavHost. In
 * that NavHost, the "more" and "editProfile" routes are only labelled texts. The test moves
 * between screens by tapping labels and by popping the back stack. After each move it waits for a
 * known text or route before acting. Logging out needs the confirmation dialog, which opens in a
 * window of its own. Afterwards the route must be back at "more", and the session store must hold
 * neither auth nor fan.
 */
package identity

import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.DeleteProfileContent
import app.navigation2.ProfileRouteContent
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.click
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 69-71 drawn in the app's activity. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    /**
     * The profile route as the main graph joins it: its edit entry opens the edit form, its account
     * entry the account screen (delete account), and logging out signs the fan out (the session's
     * tokens go with the stored ones) and goes back to the More menu.
     */
    @Test
    fun profileOpensTheEditFormAndTheAccountAndLoggingOutSignsTheFanOutAndOpensTheMoreMenu() = withStandInServer {
        signInSampleFan()
        val activity = start(null)
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            val snackbar = remember { SnackbarHostState() }
            // Only "profile" and "account" show real screens. The other two routes are labelled
            // Text nodes, so reaching them can be told by route and by text.
            NavHost(nav, startDestination = "more") {
                composable("more") { Text("More menu") }
                // ProfileRouteContent returns a composable function, which the trailing () calls
                // in place.
                composable("profile") { ProfileRouteContent(snackbar, nav, activity.telemetry, activity.loginManager) {}() }
                composable("editProfile") { Text("Edit form") }
                // DeleteProfileContent returns a function of the composable's scope and back-stack
                // entry, which are passed through as this and it.
                composable("account") { DeleteProfileContent(snackbar, nav, activity.loginManager)(this, it) }
            }
        }
        // route() reads the current destination, or null before any destination exists.
        fun route() = nav.currentDestination?.route
        // navigate is retried until it stops throwing, which lets the NavHost finish setting up
        // its graph first.
        waitUntil { runCatching { nav.navigate("profile") }.isSuccess }
        // "Logout" being shown marks the profile screen as drawn before any entry is tapped.
        waitUntil { "Logout" in shownTexts(activity.window.decorView) }
        click("Edit profile")
        waitUntil { route() == "editProfile" }
        assertEquals("editProfile", route())

        // Popping returns to the profile screen, and the test waits for it to be drawn again
        // before the next tap.
        nav.popBackStack()
        waitUntil { "Logout" in shownTexts(activity.window.decorView) }
        click("Account title")
        waitUntil { "Delete account" in shownTexts(activity.window.decorView) }
        assertTrue("Delete account" in shownTexts(activity.window.decorView))

        nav.popBackStack()
        waitUntil { "Logout" in shownTexts(activity.window.decorView) }
        click("Logout")
        // The confirmation dialog draws in its own window, so every shown window is searched and
        // not only the activity's.
        waitUntil { shownWindows().any { "Accept dialog" in shownTexts(it) } }
        click("Accept dialog")
        waitUntil { route() == "more" }
        assertEquals("more", route())
        // After logout, both the auth and the fan must be cleared from the session store.
        assertNull(appGraph().sessionStore.get().auth)
        assertNull(appGraph().sessionStore.get().fan)
    }
}
