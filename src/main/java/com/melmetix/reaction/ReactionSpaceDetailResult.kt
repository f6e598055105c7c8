package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a reaction space network result into a ReactionSpace or throws. An HTTP error becomes a
 * MelmeTixException carrying the error body, or a fallback message if there is none. Network and
 * unknown errors rethrow their own exception.
 */
internal suspend fun reactionSpaceDetailResult(networkResult: NetworkResult): ReactionSpace {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${ReactionSpace::class} , network Result: $networkResult " }

    return when (networkResult) {
        // An empty body is parsed as an empty JSON object
        is NetworkResult.Success -> gson.fromJson<ReactionSpace>(
            networkResult.data.ifEmpty { "{}" },
            object : TypeToken<ReactionSpace>() {}.type
        )
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
