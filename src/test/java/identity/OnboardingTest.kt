/*
 * Checks the onboarding view model for a signed-in fan and for a guest. For the fan, the welcome
 * and interests load in one blocking call. hideOnboarding is then awaited through its callback,
 * and the server's users record for fan-1 must end up with welcome set to true. For the guest, who
 * has no token, the favourites must come out as an empty team rather than an error.
 */
package identity

import app.either.Either
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.startUp
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import onboarding.OnBoardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Job 67: onboarding (welcome, interests) and the record that it was seen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun onboardingShowsTheWelcomeAndRecordsThatItWasSeen() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            signInSampleFan()
            val viewModel = graphViewModel(OnBoardingViewModel::class.java)
            // getWelcome runs in runBlocking, so both the welcome state and the interests state
            // are set when it returns, with no polling.
            runBlocking { viewModel.getWelcome(appGraph().context()) }
            assertEquals("Welcome to Weldaria", (viewModel.welcomeState.value.welcome as Either.Right).value?.title)
            assertTrue((viewModel.interestState.value.interests as Either.Right).value.orEmpty().isNotEmpty())

            var done = false
            // The callback flips the flag only once hiding is done, so the server check below runs
            // after the write.
            viewModel.hideOnboarding { done = true }
            idleUntil { done }
            // The safe calls make a missing record or field yield null, which fails the check
            // against true.
            assertEquals(true, server.store.find("users", "fan-1")?.get("welcome")?.asBoolean)
        }
    }

    /** A guest (no token yet) starts the onboarding with no favourites rather than its error page. */
    @Test
    fun aGuestsOnboardingStartsWithNoFavourites() {
        withStandInServer {
            startUp()
            val viewModel = graphViewModel(OnBoardingViewModel::class.java)
            // The poll stops on Left as well as on a non-null Right, so a failed load ends the
            // wait instead of hanging. The hard cast that follows then fails the test.
            idleUntil { viewModel.favouritesUiState.value.favourites.let { it is Either.Left || (it as Either.Right).value != null } }
            assertEquals("", (viewModel.favouritesUiState.value.favourites as Either.Right).value?.team)
        }
    }
}
