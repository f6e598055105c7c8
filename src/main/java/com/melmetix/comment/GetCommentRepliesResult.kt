/*
 * Converts a NetworkResult into a single reply Comment. It logs the result at debug level, parses
 * a successful body with the shared Gson instance, and throws for every other outcome.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun NetworkResult.getCommentRepliesResult(): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug, GetCommentRepliesTypeLog(this))
    return when (this) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}", giving a Comment with unset fields rather than null.
            gson.fromJson(data.ifEmpty { "{}" }, GetCommentRepliesGsonType().type)
        }
        is NetworkResult.Error.HttpError -> {
            // A null error body falls back to a generic message.
            throw MelmeTixException(errorBody ?: "Some Error has Occurred")
        }
        is NetworkResult.Error.NetworkError -> {
            // Network and unknown failures rethrow their captured exception unchanged.
            throw exception
        }
        is NetworkResult.Error.UnknownError -> {
            throw exception
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
