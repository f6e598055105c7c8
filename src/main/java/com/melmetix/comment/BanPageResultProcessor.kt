/*
 * Parses one page of ban records into a PaginationResponse of CommentBoardBanDetails, or throws.
 * It follows the same steps as the single-ban processor: a debug log of the raw result, Gson
 * decoding on success, and exceptions for failures. An empty success body is read as "{}", so it
 * yields a page object with no fields set from JSON rather than null.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processBanPageResult(networkResult: NetworkResult): PaginationResponse<CommentBoardBanDetails> {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            // The anonymous TypeToken subclass keeps the CommentBoardBanDetails type argument at
            // runtime. Passing a plain class literal would lose it to erasure, and Gson would then
            // build generic maps wherever the page holds CommentBoardBanDetails values.
            return gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<PaginationResponse<CommentBoardBanDetails>>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // Only an HTTP failure is wrapped in a MelmeTixException, using the server's error
            // body when there is one. Other failures rethrow the exception they already hold.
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
