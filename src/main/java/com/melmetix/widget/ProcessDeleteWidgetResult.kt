/*
 * Converts the NetworkResult of a delete request into a MelmeTixEmptyResponse or an exception. A
 * success body is parsed with Gson, and an error is rethrown as an exception.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun processDeleteWidgetResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
    // Success returns parsed data, Error throws, and any other subtype ends in a generic
    // MelmeTixException.
    return when (val processResult = networkResult) {
        is NetworkResult.Success -> {
            var data = processResult.data
            // An empty body becomes "{}" so Gson parses an empty object rather than an empty
            // document.
            if (data.isEmpty()) {
                data = "{}"
            }
            gson.fromJson<MelmeTixEmptyResponse>(data, object : TypeToken<MelmeTixEmptyResponse>() {}.type)
        }
        is NetworkResult.Error -> {
            // HTTP errors carry the error body, or a fallback text when it is null; network and
            // unknown errors rethrow their own exception.
            throw when (val error = processResult) {
                is NetworkResult.Error.HttpError -> {
                    MelmeTixException(error.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> error.exception
                is NetworkResult.Error.UnknownError -> error.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
