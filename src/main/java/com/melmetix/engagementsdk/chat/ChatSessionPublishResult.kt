/*
 * Turns a network publish result into a chat message: a success body is deserialized with Gson,
 * and each error variant is thrown as an exception.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful publish response into a chat message, or throws the matching error.
private fun processPublishResult(networkResult: NetworkResult): PubnubChatMessage {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResult: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" so Gson builds a message object instead of returning null
            // for empty input.
            val result = networkResult.data.let { if (it.isNotEmpty()) it else "{}" }
            // The anonymous TypeToken subclass keeps the full target type for Gson.
            result.let { gson.fromJson(result, object : TypeToken<PubnubChatMessage>() {}.type) }
        }
        is NetworkResult.Error -> {
            // HttpError is wrapped in a new exception, while network and unknown errors rethrow
            // the exception they already carry.
            val error = when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null error body falls back to a generic message.
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    networkResult.exception
                }
            }
            throw error
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
