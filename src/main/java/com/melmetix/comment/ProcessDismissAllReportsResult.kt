/*
 * Maps a finished dismiss-all network call to its model. The result is logged at debug level, a
 * success body is parsed into DismissAllReports with the shared gson instance, and each error
 * subtype ends in a throw. No request is sent here; the caller passes in a result it already has.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.DismissAllReports
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a dismiss-all response into DismissAllReports or throws. Error subtypes are rethrown
 * as-is, except HTTP errors, which are wrapped in MelmeTixException.
 */
suspend fun CoroutineScope.processDismissAllReportsResult(networkResult: NetworkResult): DismissAllReports {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${DismissAllReports::class} , network Result: $networkResult " }

    return when (networkResult) {
        is NetworkResult.Success -> {
            (networkResult.data.ifEmpty { "{}" }).run {
                gson.fromJson<DismissAllReports>(this, object : TypeToken<DismissAllReports>() {}.type)
            }
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null error body gives the fixed fallback message.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    throw networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    throw networkResult.exception
                }
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
