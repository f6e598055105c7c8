/*
 * Maps a NetworkResult to a MelmeTixEmptyResponse or throws. Success data is parsed with the
 * shared gson instance, and each of the three error subtypes becomes an exception.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful result as JSON, otherwise throws the error it carries.
internal fun reportMessageResultAlt(networkResult: NetworkResult): MelmeTixEmptyResponse {
    // Because the message is passed as a lambda, the string is built only when log calls it.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Empty data is swapped for "{}", so Gson returns an object rather than null; the
            // TypeToken subclass carries the target type.
            gson.fromJson(
                (networkResult.data.ifEmpty { "{}" }),
                object : TypeToken<MelmeTixEmptyResponse>() {}.type
            )
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A missing HTTP error body falls back to a generic message, so this branch
                    // always throws.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    // The carried exception is thrown as is, here and for unknown errors.
                    throw networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    throw networkResult.exception
                }
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
