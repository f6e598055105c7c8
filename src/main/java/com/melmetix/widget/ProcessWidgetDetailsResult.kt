/*
 * Converts a widget details NetworkResult into a Resource. Success bodies go through Gson, and
 * failures are raised as exceptions for the suspending caller.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun processWidgetDetailsResult(
    networkResult: NetworkResult
): Resource {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${Resource::class} , network Result: $networkResult "
    }
    return when (val processResult = networkResult) {
        is NetworkResult.Success -> {
            var data = processResult.data
            // An empty success body is treated as "{}" before parsing into a Resource.
            if (data.isEmpty()) {
                data = "{}"
            }
            gson.fromJson<Resource>(data, object : TypeToken<Resource>() {}.type)
        }
        is NetworkResult.Error -> {
            // The thrown value depends on the error kind: an HttpError gives a MelmeTixException
            // from its body or a fallback text, and the other two kinds throw their stored
            // exception.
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
