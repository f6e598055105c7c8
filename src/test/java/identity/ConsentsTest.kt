/*
 * Covers first-run consents for two kinds of signed-in fan, the consents shown in the profile, the
 * privacy policy text and the consent SDK's banner, each driving the graph's ViewModels. The
 * sign-in helpers run before any ViewModel is created, so the loads that follow see that fan.
 * Several tests save through one ViewModel, then build a fresh one and wait for its load, so the
 * choices are read back from the server and not from the saving instance. The banner test runs
 * without withStandInServer and uses Robolectric shadows to catch the started activity and its
 * dialog.
 */
package identity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.either.Either
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInDruidFan
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.ui.onetrust.OTBannerActivity
import consent.ConsentsAllDruidViewModel
import consent.ConsentsAllDspViewModel
import consent.PrivacyPolicyDspViewModel
import consents.ConsentsInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import onetrust.ui.BannerLauncher
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import welnelio.WelneLioViewModel
import welnelio.putFanMeConsents

/** Jobs 63-66: first-run consents (DSP and Druid), the consents from the profile, the legal texts. */
@RunWith(RobolectricTestRunner::class)
class ConsentsTest {

    @Test
    fun firstRunConsentsNeedTheMandatoryOnesAndKeepTheFansChoices() = withStandInServer {
        signInSampleFan()
        val viewModel = graphViewModel(ConsentsAllDspViewModel::class.java)
        idleUntil { viewModel.consents.isNotEmpty() && !viewModel.consentsState.value.loading }
        // Accepting exactly the mandatory consents is the smallest set requiredConsentsAccepted
        // should accept; with every consent turned off it returns false.
        val mandatoryOnly = viewModel.consents.map { it.copy(isConsent = it.mandatory) }
        assertFalse(viewModel.requiredConsentsAccepted(mandatoryOnly.map { it.copy(isConsent = false) }))
        assertTrue(viewModel.requiredConsentsAccepted(mandatoryOnly))

        viewModel.saveConsents(mandatoryOnly)
        // The wait for a non-null Right save result must come before the second ViewModel is
        // built, or that ViewModel could load before the save has landed.
        idleUntil { (viewModel.putFanMeConsentsState.value.putFanMeConsents as? Either.Right)?.value != null }
        val again = graphViewModel(ConsentsAllDspViewModel::class.java)
        idleUntil { (again.fanMeConsentsState.value.fanMeConsents as? Either.Right)?.value != null }
        val kept = (again.fanMeConsentsState.value.fanMeConsents as Either.Right).value!!
        // Only the ids that were set as accepted, which are the mandatory ones, come back as the
        // fan's consents.
        assertEquals(mandatoryOnly.filter { it.mandatory }.map { it.id }.sorted(), kept.consents.map { it.id }.sorted())
    }

    @Test
    fun druidFirstRunConsentsListTheMandatoryTerms() = withStandInServer {
        val viewModel = graphViewModel(ConsentsAllDruidViewModel::class.java)
        // This flow loads its consents with no sign-in. The list must hold at least one mandatory
        // consent and at least one optional one.
        idleUntil { (viewModel.uiStateConsents.value.consents as? Either.Right)?.value != null }
        val consents = (viewModel.uiStateConsents.value.consents as Either.Right).value!!.consents
        assertTrue(consents.any { it.mandatory })
        assertTrue(consents.any { !it.mandatory })
    }

    @Test
    fun druidFirstRunConsentsStoreTheAcceptedPolicyOnTheProspect() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            signInDruidFan()
            val viewModel = graphViewModel(ConsentsAllDruidViewModel::class.java)
            // Accepts "cs1" and rejects nothing. runBlocking awaits the call, so the store can be
            // checked directly afterwards.
            runBlocking { viewModel.putFanMeConsents(listOf("cs1"), emptyList()) }
            // A prospect's acceptance goes through its own route, not onto the DSP fan's profile.
            assertTrue(server.store.all("prospects").single().has("privacyAcceptedAt"))
            // The fan record's privacyAcceptedAt is expected to keep its earlier value, which
            // shows that the write went only to the prospect.
            assertEquals("2024-01-10T09:00:00Z", server.store.find("fans", "fan-1")!!.get("privacyAcceptedAt").asString)
        }
    }

    @Test
    fun profileConsentsShowTheProspectsChoicesAndIgnoreAnUnknownId() = withStandInServer {
        signInDruidFan()
        val viewModel = graphViewModel(WelneLioViewModel::class.java)
        idleUntil { (viewModel.fanMeConsentsState.value.fanMeConsents as? Either.Right)?.value != null }
        // "cs1" is accepted and "cs2" rejected, and the call is awaited before the fresh ViewModel
        // reads them back.
        runBlocking { viewModel.putFanMeConsents(listOf("cs1"), listOf("cs2")) }

        val again = graphViewModel(WelneLioViewModel::class.java)
        idleUntil { (again.fanMeConsentsState.value.fanMeConsents as? Either.Right)?.value != null }
        val shown = again.applyConsents((again.fanMeConsentsState.value.fanMeConsents as Either.Right).value)
        assertEquals(listOf("cs1"), shown.filter { it.isConsent }.map { it.id })
        // An accepted consent whose id matches nothing still leaves only "cs1" shown as accepted,
        // so applyConsents ignores the unknown id.
        val unknown = ConsentsInfo(emptyList(), listOf(shown.first { it.isConsent }.copy(id = "no-such-consent")))
        assertEquals(listOf("cs1"), again.applyConsents(unknown).filter { it.isConsent }.map { it.id })
    }

    @Test
    fun legalTextsShowThePrivacyPolicy() = withStandInServer {
        val viewModel = graphViewModel(PrivacyPolicyDspViewModel::class.java)
        // The call is awaited, yet the test still waits on uiState before reading the policy's
        // content.
        runBlocking { viewModel.getPrivacyPolicyDspCoroutine() }
        idleUntil { (viewModel.uiState.value.privacyPolicy as? Either.Right)?.value != null }
        assertTrue((viewModel.uiState.value.privacyPolicy as Either.Right).value!!.content.isNotEmpty())
    }

    /** Job 65: the legal conditions' confirm shows the consent SDK's banner (the session's flag, as the graph hands it on); the choice is kept. */
    @Test
    fun theConsentBannerShowsAfterTheLegalConditionsAndKeepsTheChoice() {
        val app = RuntimeEnvironment.getApplication()
        // The flag is read from the session store's config as the graph holds it, so the test
        // follows whatever that config says.
        val useConsentSdk = appGraph().sessionStore.get().config.useOneTrust
        BannerLauncher.showBannerIfNeeded(app, useConsentSdk)
        // nextStartedActivity takes the recorded start intent, which must target the banner
        // activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OTBannerActivity::class.java.name, started?.component?.className)
        val banner = Robolectric.buildActivity(OTBannerActivity::class.java, started).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the work posted by the click run before the test checks that
        // the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.isFinishing)
        // A second call with the same flag starts no activity, so once the choice is kept the
        // banner does not show again.
        BannerLauncher.showBannerIfNeeded(app, useConsentSdk)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
