package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the update response into a ReactionSpace or throws. Any result that is neither Success nor
 * Error throws a generic MelmeTixException. Network and unknown errors propagate their original
 * exception unchanged.
 */
internal suspend fun updateReactionSpaceResult(networkResult: NetworkResult): ReactionSpace {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${ReactionSpace::class} , network Result: $networkResult " }

    return when (networkResult) {
        // An empty body is parsed as an empty JSON object
        is NetworkResult.Success -> gson.fromJson<ReactionSpace>(
            networkResult.data.ifEmpty { "{}" },
            object :
                TypeToken<ReactionSpace>() {}.type
        )
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
