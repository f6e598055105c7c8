/*
 * Converts the result of a single ban lookup into CommentBoardBanDetails, or throws. Every result
 * is logged at debug level first, with the CoroutineScope class as the tag. A success body is
 * parsed by the shared Gson instance, and each failure leaves as an exception for the caller.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processBanDetailsResult(networkResult: NetworkResult): CommentBoardBanDetails {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${CommentBoardBanDetails::class} , network Result: $networkResult "
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" because Gson gives null for empty input, which the
            // non-null return type cannot hold. With "{}", Gson instead returns an instance whose
            // fields take no values from JSON.
            return gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<CommentBoardBanDetails>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP failures become a MelmeTixException carrying the error body. Network and
            // unknown failures rethrow their own exception, so callers see the original type.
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
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
