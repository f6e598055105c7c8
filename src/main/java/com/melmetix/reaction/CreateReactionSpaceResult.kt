/*
 * Maps a network call onto a ReactionSpace: process first logs through CreateReactionSpaceTypeLog,
 * then decodes a success body with Gson and the CreateReactionSpaceType token, and throws on any
 * failure.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class CreateReactionSpaceResult(private val networkResult: NetworkResult) {
    internal fun process(): ReactionSpace {
        (CoroutineScope::class.java).log(LogLevel.Debug, CreateReactionSpaceTypeLog(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // "{}" replaces an empty body, so a success with no content still yields a
                // ReactionSpace whose fields are unset.
                val response =
                    if (networkResult.data.isEmpty()) "{}" else networkResult.data
                gson.fromJson(response, CreateReactionSpaceType().type)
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
                // Covers any NetworkResult subtype outside Success and Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
