/*
 * Turns the NetworkResult of a message-count request into a Long, or throws the matching
 * exception. The logging and error mapping match the delete-message path.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

/**
 * Follows the same flow as processDeleteMessageResult, but the body is parsed to a Long.
 */
internal fun processGetMessageCountResult(networkResult: NetworkResult): Long = log(
    CoroutineScope::class.java,
    LogLevel.Debug
) {
    "Type: ${Long::class} , network Result: $networkResult "
}.run {
    when (networkResult) {
        is NetworkResult.Success -> {
            var data = networkResult.data

            // An empty body is parsed as an empty JSON object
            if (data.isEmpty()) {
                data = "{}"
            }

            // The TypeToken gives gson the target type. For example, a body of "42" parses to 42L,
            // which becomes the function's result.
            gson.fromJson<Long>(
                data,
                object : TypeToken<Long>() {}.type
            )
        }
        is NetworkResult.Error -> {
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // An HTTP error with a null errorBody gets a generic message instead of an
                    // empty one.
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            // Because every error branch throws, a Long is returned only from a success result.
            throw exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
