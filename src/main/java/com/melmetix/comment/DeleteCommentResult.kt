/*
 * Turns the network result of a delete call into a MelmeTixEmptyResponse or an exception. A
 * successful body is parsed with Gson, and every error branch throws, so callers such as
 * CommentReportDeletion get a value only on success.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun InternalMelmeTixCommentClientImpl.processDeleteCommentResult(
    networkResult: NetworkResult
): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // an empty body is parsed as an empty JSON object
            val data = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            return gson.fromJson<MelmeTixEmptyResponse>(data, object : TypeToken<MelmeTixEmptyResponse>() {}.type)
        }

        is NetworkResult.Error.HttpError -> {
            // An HTTP error with no body still throws, using a generic message.
            throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
        }

        is NetworkResult.Error.NetworkError -> {
            // Network and unknown errors rethrow the exception they carry as-is rather than
            // wrapping it in MelmeTixException.
            throw networkResult.exception
        }

        is NetworkResult.Error.UnknownError -> {
            throw networkResult.exception
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
