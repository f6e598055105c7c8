/*
 * Parses a NetworkResult into a PaginationResponse of nullable Comment items, throwing on failure.
 * The shared gson decodes Success data, error subtypes become thrown exceptions as noted below,
 * and any unexpected result type throws MelmeTixException.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun processCommentsCountResult(networkResult: NetworkResult): PaginationResponse<Comment?> {
    // Logs the target type and raw result at Debug level under the CoroutineScope class.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Empty data becomes "{}", so Gson returns an empty page rather than null.
            val jsonData = networkResult.data.ifEmpty { "{}" }
            // The anonymous TypeToken subclass keeps the Comment? type argument that erasure would
            // otherwise drop.
            gson.fromJson<PaginationResponse<Comment?>>(jsonData, object : TypeToken<PaginationResponse<Comment?>>() {}.type)
        }
        is NetworkResult.Error -> {
            // HttpError becomes a MelmeTixException, with fallback text when the body is null;
            // other errors rethrow unchanged.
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
