/*
 * Turns a reaction-spaces NetworkResult into a PaginationResponse of ReactionSpace or throws. A
 * success body is deserialized with the shared gson instance, and the error subtypes are converted
 * or rethrown. The caller receives either the parsed page or an exception. Being inline, the
 * function has its body copied into each caller.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal inline fun reactionSpacesResult(
    networkResult: NetworkResult,
): PaginationResponse<ReactionSpace> {
    // The log names PaginationResponse but not ReactionSpace, so its type text matches the other
    // paginated parsers.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    when (networkResult) {
        is NetworkResult.Success -> {
            // An empty string would make Gson return null, which the non-null return type cannot
            // hold.
            var result = networkResult.data
            // An empty body is parsed as an empty JSON object
            if (result.isEmpty()) result = "{}"
            // The anonymous TypeToken subclass keeps the ReactionSpace type argument, so list
            // items are built as that class and not as maps.
            return gson
                .fromJson<PaginationResponse<ReactionSpace>>(
                    result,
                    object : TypeToken<PaginationResponse<ReactionSpace>>() {}.type,
                )
        }
        is NetworkResult.Error -> {
            // HTTP errors become MelmeTixException with the body or a fallback; other errors
            // rethrow their own exception.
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
