package identity

import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import com.weldaria.maker.core.click
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import consent.ConsentsAllScreenDsp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The first-run consents (job 63) of a guest, as drawn: like the other drawn tests, it runs in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
class FirstRunConsentsScreenTest {

    /** A guest's first-run consents that failed to load, not for the network, come back on retry. */
    @Test
    fun aGuestsConsentsThatFailedToLoadComeBackOnRetry() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            val activity = start(null)
            waitUntil { server.store.all("guests").isNotEmpty() }
            // The guest is unknown to the server for a while, so its consents are not found.
            val guests = server.store.all("guests").toList()
            server.store.all("guests").clear()
            activity.setContent { ConsentsAllScreenDsp(remember { SnackbarHostState() }, onClickConfirm = {}, onClickTermConditions = {}, showOnEmpty = true) }
            val screen = activity.window.decorView
            waitUntil { "Base generic to action" in shownTexts(screen) }
            server.store.all("guests").addAll(guests)
            click("Base generic to action")
            waitUntil { "Accept all" in shownTexts(screen) }
            assertTrue(shownTexts(screen).toString(), "marketing" in shownTexts(screen) && "Base generic to action" !in shownTexts(screen))
        }
    }
}
