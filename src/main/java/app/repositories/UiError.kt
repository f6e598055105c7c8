/*
 * Maps any Throwable to one of six UI error kinds, each carrying only a message string, so callers
 * such as the paging error callback can branch on the subclass. HTTP failures are classified by
 * status code, and a 400 reads the error body's message field.
 */
package app.repositories

import app.messages.MessageException
import app.messages.SessionExpiredException
import java.io.IOException
import java.net.UnknownHostException
import org.json.JSONObject

sealed class UiError(val message: String){
    class NetworkError(message: String) : UiError(message)
    class DspError(message: String) : UiError(message)
    class EmptyState(message: String) : UiError(message)
    class NoContent(message: String) : UiError(message)
    class OfflineError(message: String) : UiError(message)
    class GenericError(message: String) : UiError(message)
}

/**
 * JvmName gives this extension its own JVM name so it does not clash with the top-level
 * messageOf(UiError) below, which would otherwise compile to the same static signature.
 */
@JvmName("messageOfError") fun UiError.messageOf(): String = this.message

fun messageOf(error: UiError): String = error.message
//!UTILITY
fun Throwable.toUiError(): UiError {
    return when (this) {
        is SessionExpiredException -> UiError.OfflineError(message ?: "")
        is IOException, is UnknownHostException -> UiError.NetworkError(message ?: "")
        is retrofit2.HttpException -> {
            when(this.code()) {
                // Fixed tags are prefixed with the status code, e.g. code() = 404 gives "404 -
                // empty-view".
                404 -> UiError.EmptyState(message = "${this.code()} - empty-view")
                412 -> UiError.DspError(message = "${this.code()} - dsp-error")
                204 -> UiError.NoContent(message = message ?: "")
                400 -> {
                    // Any failure while reading or parsing the body, such as non-JSON text or a
                    // missing "message", falls back to the "code - message" form. A null body
                    // gives an empty message.
                    try {
                        val errorBodyText = this.response()?.errorBody()?.string()
                        val jsonError = errorBodyText?.let {JSONObject(it)}
                        UiError.GenericError(message  = jsonError?.getString("message") ?: "")
                    } catch (e: Exception) {
                        UiError.GenericError(message = "${this.code()} - ${this.message ?: ""}")
                    }
                }
                else -> UiError.GenericError(message = "${this.code()} - ${this.message ?: ""}")
            }
        }
        is MessageException -> UiError.EmptyState(message ?: "")
        else -> UiError.GenericError(message  = message ?: "")
    }
}
