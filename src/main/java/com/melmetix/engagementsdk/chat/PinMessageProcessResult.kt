/*
 * Converts the network result of a pinned-message request into PubnubPinMessageInfo, parsing
 * successful bodies with Gson and turning every failure into a thrown exception.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.PubnubPinMessageInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processPinMessageResult(networkResult: NetworkResult): PubnubPinMessageInfo {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PubnubPinMessageInfo::class} , network Result: $networkResult "
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is parsed as "{}", so the caller gets an object with default or null
            // fields instead of the null Gson returns for empty input.
            return gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<PubnubPinMessageInfo>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors become a MelmeTixException carrying the error body, or a generic message
            // when the body is null; network and unknown errors rethrow their own exception.
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred"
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
