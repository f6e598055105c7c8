/*
 * Converts the NetworkResult of a publish request into a PublishWidgetResponse. A successful body
 * is deserialized with Gson, and every error case is thrown to the suspending caller.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun processPublishWidgetResult(networkResult: NetworkResult): PublishWidgetResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PublishWidgetResponse::class} , network Result: $networkResult "
    }
    return when (val processResult = networkResult) {
        is NetworkResult.Success -> {
            var data = processResult.data
            // An empty success body is swapped for "{}" so deserialization sees an empty JSON
            // object.
            if (data.isEmpty()) {
                data = "{}"
            }
            gson.fromJson<PublishWidgetResponse>(data, object : TypeToken<PublishWidgetResponse>() {}.type)
        }
        is NetworkResult.Error -> {
            // An HttpError becomes a MelmeTixException with its body text or a fallback; network
            // and unknown errors throw their wrapped exception as is.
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
