/*
 * Tests ProfileAuthenticator, the OkHttp authenticator for 401 responses. The tests cover how
 * retryWithNewToken rewrites a request, the null result for a 401 that carries no token, the
 * session ending on a 401 that already has Retry-Count, and a full token refresh against the
 * server from withStandInServer. The two constructor Providers are given ones that throw
 * AssertionError wherever a test expects no refresh, so any use fails that test.
 */
package app.auth

import app.di.AppComponent
import app.login2.LoginManager
import app.messages.SessionExpiredException
import com.weldaria.maker.core.LaLigaMakerApp
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the 401 refresh rests on: where the new token goes in the replayed request, which 401s
 * are not refreshed at all, and the second 401 that ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileAuthenticatorTest {

    /**
     * The first three tests only build requests and responses with this URL and never contact it.
     */
    private val url = "http://127.0.0.1/msdsp/api/fan/me"

    @Test
    fun replayCarriesTheNewTokenWhereTheOldOneWas() {
        // A token in the Authorization header is replaced in place: "Bearer old" becomes "Bearer
        // new". Retry-Count is set to the count passed in, here 1.
        val header = ProfileAuthenticator.retryWithNewToken(
            Request.Builder().url(url).header("Authorization", "Bearer old").build(), 1, "new"
        )!!
        assertEquals("Bearer new", header.header("Authorization"))
        assertEquals("1", header.header("Retry-Count"))

        // A token in a JSON body is replaced instead, and other fields and the PUT method are
        // kept.
        val body = ProfileAuthenticator.retryWithNewToken(
            Request.Builder().url(url)
                .put("""{"access_token":"old","other":1}""".toRequestBody("application/json".toMediaType())).build(),
            1, "new"
        )!!
        // The body is written into an okio Buffer to read it back as text. Parsing it again with
        // JSONObject keeps spacing from affecting the comparison.
        val sent = Buffer().also { body.body!!.writeTo(it) }.readUtf8()
        assertEquals("PUT", body.method)
        assertEquals("""{"access_token":"new","other":1}""", JSONObject(sent).toString())
    }

    @Test
    fun unauthorizedWithoutAnyTokenIsNotRefreshed() {
        val authenticator = ProfileAuthenticator(
            Provider { throw AssertionError("no refresh expected") },
            Provider { throw AssertionError("no refresh expected") }
        )
        val response = Response.Builder()
            .request(Request.Builder().url(url).build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // The request has no Authorization header, so authenticate returns null, which makes
        // OkHttp stop retrying. The throwing providers prove that no refresh was tried.
        assertNull(authenticator.authenticate(null, response))
    }

    @Test
    fun aSecond401AfterARefreshEndsTheSession() {
        // The LoginManager provider is taken from the application's component, so the
        // authenticator resets the same instance that the assertion reads.
        val graph = (RuntimeEnvironment.getApplication() as LaLigaMakerApp).generatedComponent() as AppComponent
        @Suppress("UNCHECKED_CAST")
        val loginManager = graph.loginManagerHolder as Provider<LoginManager>
        // Set to true first, so the final assertFalse shows that authenticate reset it.
        loginManager.get().errorState.value = true
        val authenticator = ProfileAuthenticator(Provider { throw AssertionError("no refresh expected") }, loginManager)
        // A Retry-Count of 1 marks this request as already replayed after a refresh.
        val replayed = Request.Builder().url(url).header("Authorization", "Bearer new").header("Retry-Count", "1").build()
        val response = Response.Builder()
            .request(replayed).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // A second 401 throws SessionExpiredException and never asks for a new token.
        assertThrows(SessionExpiredException::class.java) { authenticator.authenticate(null, response) }
        assertFalse(loginManager.get().errorState.value!!)
    }

    /** The fan's access token expired (the stand-in's tokens last a second here): the call is refreshed, stored and retried. */
    @Test
    fun anExpiredTokenIsRefreshedStoredAndTheCallRetried() {
        // Token lifetime is cut to one second for this test and cleared in finally, so other tests
        // keep the default.
        System.setProperty("stubserver.tokenTtl", "1")
        try {
            withStandInServer {
                signInSampleFan()
                val repository = appGraph().profileRepositoryProvider.get()
                val expired = runBlocking { repository.getAuth() }!!.authToken
                // 1100 ms is longer than the one-second lifetime, so the stored token has expired.
                Thread.sleep(1100)
                assertEquals("fan@example.com", runBlocking { repository.getFanMeUser(expired) }.email)
                // A changed stored token shows that the refreshed token was saved, not just used
                // for the retry.
                assertNotEquals(expired, runBlocking { repository.getAuth() }!!.authToken)
            }
        } finally {
            System.clearProperty("stubserver.tokenTtl")
        }
    }
}
