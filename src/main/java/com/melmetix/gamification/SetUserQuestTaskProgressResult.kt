/*
 * Maps the set-progress NetworkResult to T by parsing a success body with the shared gson
 * instance, throwing for errors and for any result that is neither Success nor Error.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

@Suppress("RedundantLambdaArrow")
internal inline fun <reified T> setUserQuestTaskProgressResult(
    networkResult: NetworkResult
): T {
    // Logs the requested type and the whole result at debug level before branching, so both
    // successes and failures are recorded.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${T::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Empty success data is replaced by "{}" before parsing, and the reified T lets
            // TypeToken carry the real target type.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<T>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP failures become MelmeTixException; network and unknown failures rethrow their
            // original exception unchanged.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    networkResult.exception
                }
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
