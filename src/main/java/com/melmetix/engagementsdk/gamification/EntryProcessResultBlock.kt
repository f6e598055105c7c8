/*
 * Converts a NetworkResult into a LeaderBoardResource or throws. The public process() forwards the
 * stored result to a private overload. That overload logs the result at debug level, then either
 * deserializes a success body with the shared gson instance or throws, depending on which error
 * subtype it got.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

private class EntryProcessResultBlock(val networkResult: NetworkResult) {
    fun process() : LeaderBoardResource {
        return process(networkResult)
    }

    private fun process(result: NetworkResult): LeaderBoardResource {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Type: ${LeaderBoardResource::class} , network Result: $result "
        }
        // HTTP errors throw MelmeTixException with the body or a fixed message. Network and
        // unknown errors rethrow their exception.
        return when (result) {
            is NetworkResult.Success -> {
                // An empty body is replaced with "{}", because Gson returns null for empty input
                // and this method's return type is non-null. The result is an object with absent
                // fields.
                val json = if (result.data.isEmpty()) "{}" else result.data
                gson.fromJson<LeaderBoardResource>(
                    json,
                    object : TypeToken<LeaderBoardResource>() {}.type
                )
            }
            is NetworkResult.Error -> throw when (result) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    result.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> result.exception
                is NetworkResult.Error.UnknownError -> result.exception
            }
            else -> {
                // Handles any NetworkResult that matches neither Success nor Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
