/*
 * Turns the increment-progress NetworkResult into a caller-chosen type T or throws: success bodies
 * go through the shared gson instance, and each error kind becomes a thrown exception.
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
internal inline fun <reified T> incrementUserQuestTaskProgressResult(
    networkResult: NetworkResult
): T {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${T::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // T is reified, so the anonymous TypeToken captures the concrete type at each inline
            // call site; an empty body is parsed as an empty JSON object.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<T>() {}.type
            )
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null error body falls back to the generic message.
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
