package app.repositories

import app.messages.MessageException
import app.messages.SessionExpiredException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The rule every job's error path rests on: how a failed call reaches the UI (Throwable.toUiError()). */
class UiErrorTest {

    private fun http(code: Int, body: String = "") =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun eachFailureReachesTheUiAsItsKindOfError() {
        val notFound = http(404).toUiError()
        assertTrue(notFound is UiError.EmptyState)
        assertEquals("404 - empty-view", notFound.messageOf())
        // A bad request carries the body's message.
        val badRequest = http(400, """{"message":"Wrong document"}""").toUiError()
        assertTrue(badRequest is UiError.GenericError)
        assertEquals("Wrong document", badRequest.message)
        assertTrue(http(412).toUiError() is UiError.DspError)
        assertTrue(IOException("timeout").toUiError() is UiError.NetworkError)
        assertTrue(SessionExpiredException().toUiError() is UiError.OfflineError)
        // An empty result of a repository is an empty state too.
        assertTrue(MessageException("Metadata is empty").toUiError() is UiError.EmptyState)
    }
}
