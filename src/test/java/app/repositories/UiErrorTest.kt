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

/** How a failed call reaches the UI: Throwable.toUiError(). */
class UiErrorTest {

    private fun http(code: Int, body: String = "") =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun notFoundIsAnEmptyState() {
        val error = http(404).toUiError()
        assertTrue(error is UiError.EmptyState)
        assertEquals("404 - empty-view", error.messageOf())
    }

    @Test
    fun badRequestCarriesTheBodysMessage() {
        val error = http(400, """{"message":"Wrong document"}""").toUiError()
        assertTrue(error is UiError.GenericError)
        assertEquals("Wrong document", error.message)
    }

    @Test
    fun preconditionFailedIsADspError() {
        assertTrue(http(412).toUiError() is UiError.DspError)
    }

    @Test
    fun ioFailureIsANetworkError() {
        assertTrue(IOException("timeout").toUiError() is UiError.NetworkError)
    }

    @Test
    fun expiredSessionIsAnOfflineError() {
        assertTrue(SessionExpiredException().toUiError() is UiError.OfflineError)
    }

    @Test
    fun emptyResultIsAnEmptyState() {
        assertTrue(MessageException("Metadata is empty").toUiError() is UiError.EmptyState)
    }
}
