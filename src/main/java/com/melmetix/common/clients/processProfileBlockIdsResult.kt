/*
 * Converts a network result for blocked profile IDs into a page of String IDs, or throws. The
 * result is logged, then parsed with a TypeToken that keeps the String type argument Gson would
 * otherwise lose to erasure. Errors are thrown rather than returned, so callers get either data or
 * an exception.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processProfileBlockIdsResult(
    networkResult: NetworkResult
): PaginationResponse<String> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // For example, a Success with data "" is parsed as "{}" rather than passed to Gson
            // empty.
            val successString = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<PaginationResponse<String>>(
                successString,
                object : TypeToken<PaginationResponse<String>>() {}.type
            )
        }
        is NetworkResult.Error -> throw when (networkResult) {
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
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
