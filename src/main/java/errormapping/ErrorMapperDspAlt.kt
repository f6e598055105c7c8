/*
 * Maps failures to UiError in order: session expiry to OfflineError, I/O to NetworkError,
 * MessageException to EmptyState and unknown throwables to GenericError. ApiException codes are
 * sorted separately.
 */
package errormapping

import app.messages.MessageException
import app.messages.SessionExpiredException
import app.repositories.UiError
import app.network.ApiException

object ErrorMapperDspAlt {

    fun toUiError(e: Throwable): UiError {
        return when (e) {
            is SessionExpiredException -> UiError.OfflineError(e.message.orEmpty())
            is java.io.IOException, is java.net.UnknownHostException -> UiError.NetworkError(e.message.orEmpty())
            is ApiException -> if (e.code == 404) {
                // Only 404 and 412 get fixed texts. Every other API code becomes GenericError as
                // "code - message", e.g. "500 - " when the message is null.
                UiError.EmptyState("${e.code} - empty-view")
            } else if(e.code == 412) {
                UiError.DspError("${e.code} - dsp-error")
            } else {
                UiError.GenericError("${e.code} - ${e.message.orEmpty()}")
            }
            is MessageException -> UiError.EmptyState(e.message.orEmpty())
            else -> UiError.GenericError(e.message.orEmpty())
        }
    }

}
