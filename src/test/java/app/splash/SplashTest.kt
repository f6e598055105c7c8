/*
 * Checks that the splash view model, once created, loads the configured splash. The expected
 * result is the COLOR variant with its background, claim and shield but no pill, and one sponsor
 * image.
 */
package app.splash

import app.config.SplashVariant
import app.either.Either
import app.splash.ui.SplashViewModel
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launch (job 1): the splash shows the country's sponsor splash the backend configures. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun splashLoadsTheConfiguredLookAndSponsors() = withStandInServer {
        val viewModel = graphViewModel(SplashViewModel::class.java)

        // No method is called on the view model: creating it starts the load, and the wait ends
        // once the result holds a value.
        idleUntil { viewModel.splashState.value.result.value != null }
        val splash = (viewModel.splashState.value.result as Either.Right).value!!
        assertEquals(SplashVariant.COLOR, splash.splashVariant)
        assertEquals("#1B5E20", splash.colorBackground)
        assertTrue(splash.hasClaim && splash.hasShield && !splash.hasPill)
        assertEquals(listOf("https://statics.example/images/sp1.jpg"), splash.sponsorList)
    }
}
