/*
 * Parses a user-reactions NetworkResult into a PaginationResponse of UserReaction or throws.
 * Success bodies go through the shared gson instance, HTTP errors become MelmeTixException, and
 * network or unknown errors rethrow their own exception. Being inline, the body is expanded at
 * each call site. Any other result subtype ends in a generic MelmeTixException.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal inline fun userReactionsResult(
    networkResult: NetworkResult,
): PaginationResponse<UserReaction> {
    // The type shown is only PaginationResponse, so it does not distinguish this parser from the
    // other two.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    when (networkResult) {
        is NetworkResult.Success -> {
            // The empty-body substitution below avoids a null from Gson, which the non-null return
            // type would not allow.
            var result = networkResult.data
            // An empty body is parsed as an empty JSON object
            if (result.isEmpty()) result = "{}"
            // Because the anonymous TypeToken subclass captures the full generic type, each item
            // is built as UserReaction rather than as an untyped map.
            return gson
                .fromJson<PaginationResponse<UserReaction>>(
                    result,
                    object : TypeToken<PaginationResponse<UserReaction>>() {}.type,
                )
        }
        is NetworkResult.Error -> {
            // HTTP errors wrap the error body, or fallback text, in MelmeTixException; other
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
