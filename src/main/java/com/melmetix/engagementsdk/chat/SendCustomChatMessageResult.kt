/*
 * Converts a NetworkResult into a MelmeTixChatMessage or an exception. Success data is parsed by
 * the shared gson instance, and each of the three error subtypes is thrown.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful result as JSON, otherwise throws the error it carries.
internal fun sendCustomChatMessageResult(networkResult: NetworkResult): MelmeTixChatMessage {
    // The message lambda is only evaluated if log invokes it, so no string is built otherwise.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${MelmeTixChatMessage::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Empty data becomes "{}", so Gson builds a message object from an empty JSON object
            // instead of returning null.
            gson.fromJson(
                (networkResult.data.ifEmpty { "{}" }),
                object : TypeToken<MelmeTixChatMessage>() {}.type
            )
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // When the HTTP error has no body, a generic message is thrown instead.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    // Network and unknown errors rethrow their own carried exception unchanged.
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
