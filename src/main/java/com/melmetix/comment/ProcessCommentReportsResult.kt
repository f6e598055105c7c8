/*
 * Converts a NetworkResult into a PaginationResponse of comment reports, or throws. Success bodies
 * are parsed by the shared gson, error subtypes become thrown exceptions, and any other result
 * type throws a generic MelmeTixException.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun processCommentReportsResult(networkResult: NetworkResult): PaginationResponse<CommentReport?> {
    // Debug log under the CoroutineScope class, recording the target type and the raw result.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }

    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}", so Gson builds an empty page instead of returning null.
            val jsonData = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<PaginationResponse<CommentReport?>>(jsonData, object : TypeToken<PaginationResponse<CommentReport?>>() {}.type)
        }
        is NetworkResult.Error -> {
            // HttpError becomes a MelmeTixException, with fixed text when errorBody is null; other
            // errors rethrow their carried exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> {
                    networkResult.exception
                }
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
