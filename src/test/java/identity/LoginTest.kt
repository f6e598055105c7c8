package identity

import app.either.Either
import app.login.LoginScreenDspViewModel
import app.login.druid.LoginScreenDruidViewModel
import app.login.druid.getTokenUser
import app.login.ueno.AccountAction
import app.login.ueno.WebViewViewModel
import app.login.unidy.LoginScreenUnidyViewModel
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.dspLoginCode
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInDruidFan
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.startUp
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.SignInDranoLinViewModel
import signin2.SignInViewModel
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 57-62: the DSP, Unidy, Ueno and DranoLin logins and the sign-in widget. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun dspLoginStoresTheTokensAndLoadsTheFan() = withStandInServer {
        // Only the result of signing in is checked. orEmpty turns a missing auth or token into "",
        // so a null fails the check just as an empty token does.
        signInSampleFan()
        val session = appGraph().sessionStore.get()
        assertEquals("Sam", session.fan?.name)
        assertTrue(session.auth?.authToken.orEmpty().isNotEmpty())
    }

    /** A wrong password at the sign-in page the app's login WebView loads gets that page's form again, with an error. */
    @Test
    fun aWrongPasswordAtTheDspSignInPageGetsItsFormAgainWithAnError() = withStandInServer {
        startUp()
        val login = graphViewModel(LoginScreenDspViewModel::class.java)
        // buildUrl(getLoginUrl()) gives the same address the login WebView would load, and
        // readText fetches that page's HTML.
        val page = URL(login.buildUrl(login.getLoginUrl()))
        // Group 1 is the quoted action value of the first form tag. The `!!` fails the test if the
        // page has no form.
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(page.readText())!!.groupValues[1]
        val post = URL(page, action).openConnection() as HttpURLConnection
        // Redirects are not followed, so a redirect answer would show up as a 3xx and not as the
        // 200 expected here.
        post.instanceFollowRedirects = false
        post.doOutput = true
        // Writing a body turns the request into a POST. The body is form-encoded, with "%40"
        // standing for "@" in the e-mail.
        post.outputStream.use { it.write("email=fan%40example.com&password=wrong".toByteArray()) }
        assertEquals(200, post.responseCode)
        val answer = post.inputStream.reader().readText()
        assertTrue(answer, "<form" in answer && "Wrong e-mail or password." in answer)
    }

    @Test
    fun druidLoginMakesTheFanAProspectAndRefusesAnUnknownCode() = withStandInServer {
        startUp()
        val refused = graphViewModel(LoginScreenDruidViewModel::class.java)
        // The unknown code is refused asynchronously, so the test polls until auth turns Left.
        refused.getTokenUser("no-such-code")
        idleUntil { refused.authState.value.auth is Either.Left }
        assertTrue(refused.authState.value.auth is Either.Left)
        // After a refusal the fan-user state is Right with null, meaning no fan was loaded, and
        // not Left.
        assertNull((refused.fanUserState.value.fanUser as Either.Right).value)

        val login = signInDruidFan()
        val fan = (login.fanUserState.value.fanUser as Either.Right).value!!
        assertEquals("fan@example.com", fan.email)
        // The prospect id stored on the fan must equal the value the convert-to-prospect step
        // returned.
        assertEquals((login.convertFanToProspectsState.value.convertFanToProspects as Either.Right).value, fan.prospectId)
        assertTrue(appGraph().sessionStore.get().auth?.authToken.orEmpty().isNotEmpty())
    }

    @Test
    fun unidyLoginTradesTheCodeForTheFanAndRefusesAnUnknownOne() = withStandInServer {
        val viewModel = graphViewModel(LoginScreenUnidyViewModel::class.java)
        // getTokenUser is run in runBlocking, so the refusal is already set when it returns and
        // Left is checked without waiting.
        runBlocking { viewModel.getTokenUser("no-such-code") }
        assertTrue(viewModel.authState.value.auth is Either.Left)
        // dspLoginCode obtains a code for these credentials, and the `!!` fails the test if none
        // comes back. The fan is then loaded after the call, hence the idleUntil.
        runBlocking { viewModel.getTokenUser(dspLoginCode("fan@example.com", "secret")!!) }
        idleUntil { (viewModel.fanUserState.value.auth as? Either.Right)?.value != null }
        assertEquals("fan@example.com", (viewModel.fanUserState.value.auth as Either.Right).value?.email)
    }

    @Test
    fun uenoAccountActionFollowsTheRouteKeyAndFallsBackToLogout() = withStandInServer {
        // The extra pair is passed as the route argument "accountActionType", here holding the
        // DELETEACCOUNT key.
        val delete = graphViewModel(WebViewViewModel::class.java, "accountActionType" to AccountAction.DELETEACCOUNT.getKey())
        assertEquals(AccountAction.DELETEACCOUNT, delete.actionType)
        val unknown = graphViewModel(WebViewViewModel::class.java, "accountActionType" to "no-such-action")
        // A key that matches no action falls back to LOGOUT.
        assertEquals(AccountAction.LOGOUT, unknown.actionType)
    }

    @Test
    fun dranoLinSignInNeedsBothFieldsAndTheRightPassword() = withStandInServer {
        val viewModel = graphViewModel(SignInDranoLinViewModel::class.java)
        var signedIn = false
        viewModel.onEmailChange("fan@example.com")
        // With the password still empty, the error shows at once, without any wait.
        viewModel.signIn { signedIn = true }
        assertTrue(viewModel.showError.value)

        // The error is reset so that the next check reflects only the wrong-password attempt.
        viewModel.showError.value = false
        viewModel.onPasswordChange("wrong")
        viewModel.signIn { signedIn = true }
        // The wrong password is refused only after a call, so the error is polled for.
        idleUntil { viewModel.showError.value }
        assertTrue(viewModel.showError.value)
        assertFalse(signedIn)

        viewModel.onPasswordChange("secret")
        viewModel.signIn { signedIn = true }
        // The callback runs only after a successful sign-in, and the token is checked after that.
        idleUntil { signedIn }
        assertTrue(appGraph().sessionStore.get().auth?.authToken.orEmpty().isNotEmpty())
    }

    @Test
    fun signInWidgetKnowsWhetherAFanIsSignedIn() = withStandInServer {
        // Before sign-in, hasText may be false or null; only true would fail the check.
        assertNotEquals(true, graphViewModel(SignInViewModel::class.java).hasText.value)
        signInSampleFan()
        // A new view model is built after sign-in, so it reads the signed-in session.
        assertEquals(true, graphViewModel(SignInViewModel::class.java).hasText.value)
    }
}
