/*
 * Turns the NetworkResult of a delete-message request into a MelmeTixEmptyResponse, or throws. The
 * result is first logged at debug level. A success body is then parsed with gson, while each error
 * kind is turned into an exception and thrown. Callers learn of failure only by catching.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

/**
 * The value returned by log is only the receiver of run. The block ignores it and branches on
 * networkResult directly.
 */
internal fun processDeleteMessageResult(networkResult: NetworkResult): MelmeTixEmptyResponse = log(
    CoroutineScope::class.java,
    LogLevel.Debug
) {
    "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
}.run {
    when (networkResult) {
        is NetworkResult.Success -> {
            var data = networkResult.data

            // An empty body is parsed as an empty JSON object
            if (data.isEmpty()) {
                data = "{}"
            }

            gson.fromJson<MelmeTixEmptyResponse>(
                data,
                object : TypeToken<MelmeTixEmptyResponse>() {}.type
            )
        }
        is NetworkResult.Error -> {
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // An HTTP error with no body falls back to a generic message. Network and
                    // unknown errors rethrow the exception they already carry.
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            // Errors produce no return value, so the exception reaches whoever called this
            // function.
            throw exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
