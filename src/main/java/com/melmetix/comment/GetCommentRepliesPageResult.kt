/*
 * Converts a NetworkResult into one page of Comment replies. It first logs the result at debug
 * level through GetCommentRepliesPageTypeLog, then parses a successful body with the shared Gson
 * instance; every other branch throws, so callers get a page or an exception.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun NetworkResult.getCommentRepliesPageResult(): PaginationResponse<Comment> {
    log(CoroutineScope::class.java, LogLevel.Debug, GetCommentRepliesPageTypeLog(this))
    return when (this) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}", so Gson builds a page with unset fields instead of
            // returning null.
            gson.fromJson(data.ifEmpty { "{}" }, GetCommentRepliesPageGsonType().type)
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
