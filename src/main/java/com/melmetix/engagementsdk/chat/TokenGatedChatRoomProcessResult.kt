/*
 * Converts the network result of a token-gating request into TokenGatingStatus, parsing successful
 * bodies with Gson and turning every failure into a thrown exception.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.TokenGatingStatus
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processTokenGatingResult(networkResult: NetworkResult): TokenGatingStatus {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${TokenGatingStatus::class} , network Result: $networkResult "
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is parsed as "{}", giving a status object with default or null fields
            // rather than a null return.
            return gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<TokenGatingStatus>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors carry their error body, or a generic message when it is null; network
            // and unknown errors rethrow the exception they already hold.
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            throw exception
        }
        else -> {
            // Reached only for a NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
