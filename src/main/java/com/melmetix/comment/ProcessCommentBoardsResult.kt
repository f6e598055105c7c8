/*
 * Converts a NetworkResult into a paginated list of comment boards. A success body is parsed with
 * Gson. An HTTP error becomes a MelmeTixException carrying the error body. Network and unknown
 * errors rethrow the exception they carry.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoard
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processCommentBoardsResult(
    result: NetworkResult,
): PaginationResponse<CommentBoard> {
    // The anonymous TypeToken subclass keeps the CommentBoard type argument at runtime. A plain
    // class literal would lose it to erasure.
    val type = object : TypeToken<PaginationResponse<CommentBoard>>() {}.type
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PaginationResponse::class} , network Result: $result "
    }
    // Anything neither Success nor Error throws a generic MelmeTixException.
    when (result) {
        is NetworkResult.Success -> {
            // An empty body is parsed as an empty JSON object
            val resultString =
                result.data.ifEmpty { "{}" }
            return result.data.run {
                gson.fromJson(resultString, type)
            }
        }
        is NetworkResult.Error -> {
            // The inner when selects which Throwable to throw. An HTTP error with a null body
            // falls back to a fixed message.
            throw when (result) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    result.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> result.exception
                is NetworkResult.Error.UnknownError -> result.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
