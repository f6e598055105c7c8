/*
 * Logs the network result at Debug level through DeleteReactionSpaceTypeLog, then decodes a
 * success body with Gson using the DeleteReactionSpaceType token. The caller gets either the
 * decoded object or an exception, never null from an empty body.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a network result into a MelmeTixEmptyResponse and throws on every non-success outcome.
 */
internal class DeleteReactionSpaceResult(private val networkResult: NetworkResult) {
    internal fun process(): MelmeTixEmptyResponse {
        (CoroutineScope::class.java).log(LogLevel.Debug, DeleteReactionSpaceTypeLog(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty success body becomes "{}", so the delete still returns a
                // MelmeTixEmptyResponse rather than Gson parsing empty input.
                val response =
                    if (networkResult.data.isEmpty()) "{}" else networkResult.data
                gson.fromJson(response, DeleteReactionSpaceType().type)
            }
            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.NetworkError -> throw networkResult.exception
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.UnknownError -> throw networkResult.exception
            }
            else -> {
                // Reached for a result that is neither Success nor Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
