/*
 * Turns a NetworkResult into a value of a caller-chosen type. Successful bodies are parsed with
 * the shared Gson instance, and each error variant becomes a thrown exception. The target type
 * comes from the reified type parameter, so the function is inlined at every call site and R is
 * concrete there.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Process the network result to return the required type
 */
private inline fun <reified R : Any> CoroutineScope.processResult(networkResult: NetworkResult): R {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${R::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is swapped for "{}" because Gson returns null for empty input, and a
            // non-null R is required.
            val jsonResponse = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            val reviewType = object : TypeToken<R>() {}.type
            return gson.fromJson(jsonResponse, reviewType)
        }
        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // A null errorBody falls back to a generic message, so the exception always
                // carries text.
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> throw networkResult.exception
            is NetworkResult.Error.UnknownError -> throw networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
