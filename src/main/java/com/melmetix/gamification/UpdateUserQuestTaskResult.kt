/*
 * Reads the update-task NetworkResult as T: success data is deserialized through the shared gson
 * instance, while HTTP, network and unknown errors and any other result are thrown.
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
internal inline fun <reified T> updateUserQuestTaskResult(
    networkResult: NetworkResult
): T {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${T::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Because T is reified, TypeToken<T> keeps the concrete target type; empty data
            // becomes "{}" so parsing sees an empty object.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<T>() {}.type
            )
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // With a null error body the generic message is used.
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
            // Covers result kinds that are neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
