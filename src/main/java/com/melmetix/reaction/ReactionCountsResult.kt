/*
 * Converts the NetworkResult of a reaction-count request into a paginated TargetUserReactionCount
 * list, or throws. A success body is parsed with the shared gson instance, and every error kind
 * becomes a thrown exception. Callers therefore get parsed data or an exception, never a failure
 * value to inspect. Being inline, the body is copied into each call site.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal inline fun reactionCountsResult(
    networkResult: NetworkResult,
): PaginationResponse<TargetUserReactionCount> {
    // The message names only PaginationResponse, so the three paginated parsers in this package
    // log the same type text.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    // A result that is neither Success nor Error reaches the else branch and throws a generic
    // MelmeTixException.
    when (networkResult) {
        is NetworkResult.Success -> {
            var result = networkResult.data
            // An empty body is parsed as an empty JSON object
            if (result.isEmpty()) result = "{}"
            // Gson returns null for empty input, which is why "{}" is substituted above. The
            // anonymous TypeToken keeps the generic argument, so items are built as
            // TargetUserReactionCount rather than untyped maps.
            return gson
                .fromJson<PaginationResponse<TargetUserReactionCount>>(
                    result,
                    object : TypeToken<PaginationResponse<TargetUserReactionCount>>() {}.type,
                )
        }
        is NetworkResult.Error -> {
            // HTTP errors become MelmeTixException with the error body or fallback text; other
            // errors rethrow their exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred",
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
