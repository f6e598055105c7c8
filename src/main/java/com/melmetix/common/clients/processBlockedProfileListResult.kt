/*
 * Turns a network result for the blocked-profile list into a page of BlockedInfo items, or throws.
 * A Success body is parsed with Gson into PaginationResponse<BlockedInfo>. Each Error subtype maps
 * to an exception that is thrown, and any other result throws a generic MelmeTixException.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processBlockedProfileListResult(
    networkResult: NetworkResult
): PaginationResponse<BlockedInfo> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" so Gson yields an object with default fields instead of
            // null.
            val successString = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<PaginationResponse<BlockedInfo>>(
                successString,
                object : TypeToken<PaginationResponse<BlockedInfo>>() {}.type
            )
        }
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }
            is NetworkResult.Error.NetworkError -> {
                // Network and unknown errors rethrow their wrapped exception unchanged.
                networkResult.exception
            }
            is NetworkResult.Error.UnknownError -> {
                networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
