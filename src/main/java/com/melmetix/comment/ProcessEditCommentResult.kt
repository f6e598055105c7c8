/*
 * Maps a finished edit-comment network call to a Comment. It logs the result at debug level,
 * parses a success body with the shared gson instance, and throws for each error subtype. It takes
 * a result that has already been received and makes no request itself.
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

/**
 * Turns an edit-comment response into a Comment or throws. Network and unknown errors rethrow
 * their own exception, and HTTP errors become MelmeTixException.
 */
internal suspend fun CoroutineScope.processEditCommentResult(networkResult: NetworkResult): Comment {
    with(networkResult) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Comment::class} , network Result: $networkResult " }

        return when (networkResult) {
            is NetworkResult.Success -> {
                (networkResult.data.ifEmpty { "{}" }).run {
                    gson.fromJson<Comment>(this, object : TypeToken<Comment>() {}.type)
                }
            }
            is NetworkResult.Error -> {
                when (networkResult) {
                    is NetworkResult.Error.HttpError -> {
                        throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                    }
                    is NetworkResult.Error.NetworkError -> {
                        throw networkResult.exception
                    }
                    is NetworkResult.Error.UnknownError -> {
                        throw networkResult.exception
                    }
                }
            }

            else -> {
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
