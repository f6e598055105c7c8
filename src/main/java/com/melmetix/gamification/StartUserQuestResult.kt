/*
 * Parses the start-quest NetworkResult into T with the shared gson instance on success and
 * converts every failure into a thrown exception, so callers get either a value or an exception.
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
internal inline fun <reified T> startUserQuestResult(
    networkResult: NetworkResult
): T {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${T::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<T>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // Whichever exception the inner when picks is thrown; HTTP errors use the error body,
            // and the others rethrow their own exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null body yields the generic message.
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
            // Reached for any result outside Success and Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
