/*
 * Converts a NetworkResult into a LeaderBoardEntry or throws. The constructor keeps the result,
 * and the public process() passes it to a private overload. That overload logs the result at debug
 * level, parses a success body with the shared gson instance, and turns each error kind into the
 * exception the caller receives.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class EntryLambdaProcessResultBlock(val networkResult: NetworkResult) {
    fun process() : LeaderBoardEntry {
        return process(networkResult)
    }

    private fun process(result: NetworkResult): LeaderBoardEntry {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Type: ${LeaderBoardEntry::class} , network Result: $result "
        }
        // HTTP errors throw MelmeTixException with the body or a fixed message. Network and
        // unknown errors rethrow their exception.
        return when (result) {
            is NetworkResult.Success -> {
                // Gson gives null for an empty body, so an empty string is read as "{}". This
                // yields an entry whose fields are absent rather than a null, which matters
                // because the return type is non-null.
                val json = if (result.data.isEmpty()) "{}" else result.data
                // The anonymous TypeToken subclass carries the full LeaderBoardEntry type to Gson.
                gson.fromJson<LeaderBoardEntry>(
                    json,
                    object : TypeToken<LeaderBoardEntry>() {}.type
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
                // Reached only by a NetworkResult that is neither Success nor Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
