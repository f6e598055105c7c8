/*
 * Decodes a network result into a CommentBoard, or throws. It uses the same steps as the ban
 * processors: a debug log of the raw result, Gson parsing of a success body, and exceptions for
 * failures. Because it is private, only code in this file can call it.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.processCommentBoardResult(networkResult: NetworkResult): CommentBoard {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${CommentBoard::class} , network Result: $networkResult "
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            // Replacing an empty body with "{}" means a successful response with no content still
            // yields a CommentBoard instance, rather than the null that Gson returns for empty
            // input.
            return gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<CommentBoard>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // An HTTP error body becomes the MelmeTixException message, with a fixed message when
            // the body is null. Network and unknown errors rethrow their stored exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    networkResult.exception
                }
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
