/*
 * Logs each reply result at debug level, then either builds a Comment from the success body with
 * the shared Gson instance or throws, so the suspending caller sees a failed request as an
 * exception.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful result into a Comment reply, otherwise throws the matching error.
private suspend fun processAddCommentReplyResult(result: NetworkResult): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Comment::class} , network Result: $result " }
    when (result) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" because Gson returns null for empty input; this way
            // parsing yields an empty Comment.
            val str = result.data.ifEmpty { "{}" }
            val reviews =
                gson.fromJson<Comment>(str, object : TypeToken<Comment>() {}.type)
            return reviews
        }
        is NetworkResult.Error -> throw when (result) {
            is NetworkResult.Error.HttpError -> {
                // Uses the error body as the message, or fixed text when the body is null.
                MelmeTixException(result.errorBody ?: "Some Error has Occurred")
            }
            is NetworkResult.Error.NetworkError -> {
                result.exception
            }
            is NetworkResult.Error.UnknownError -> {
                result.exception
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
