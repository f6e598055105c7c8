/*
 * Parses a network result carrying blocked profile info into PaginationResponse<BlockedInfo>,
 * logging the result first. The outer when returns a value only on Success. Every Error subtype
 * and the fallback branch end in a throw, so errors reach the caller only as exceptions.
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

internal fun processProfileBlockInfoResult(
    networkResult: NetworkResult
): PaginationResponse<BlockedInfo> {
    // The message is passed as a lambda, so log decides whether to build it.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            val successString = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<PaginationResponse<BlockedInfo>>(
                successString,
                object : TypeToken<PaginationResponse<BlockedInfo>>() {}.type
            )
        }
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // HTTP errors become a MelmeTixException carrying the error body, or a fixed
                // message if there is none.
                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }
            is NetworkResult.Error.NetworkError -> {
                // The exception already held by the result is thrown itself, keeping its type and
                // stack trace.
                networkResult.exception
            }
            is NetworkResult.Error.UnknownError -> {
                networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
