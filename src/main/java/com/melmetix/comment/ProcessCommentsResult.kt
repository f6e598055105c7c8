/*
 * Decodes a NetworkResult into a PaginationResponse of nullable Comment items or throws. Success
 * data goes through the shared gson, each error subtype maps to a thrown exception, and result
 * types outside Success and Error throw MelmeTixException.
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

internal suspend fun processCommentsResult(networkResult: NetworkResult): PaginationResponse<Comment?> {
    // Debug-level log, tagged with the CoroutineScope class, of the expected type and the incoming
    // result.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }

    return when (networkResult) {
        is NetworkResult.Success -> {
            // Substituting "{}" for empty data keeps Gson from producing null for a blank body.
            val jsonData = networkResult.data.ifEmpty { "{}" }
            // An anonymous TypeToken subclass is needed so the generic Comment? element type
            // survives erasure.
            gson.fromJson<PaginationResponse<Comment?>>(jsonData, object : TypeToken<PaginationResponse<Comment?>>() {}.type)
        }
        is NetworkResult.Error -> {
            // Only HttpError gets a new MelmeTixException; network and unknown errors throw their
            // carried exception unchanged.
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
