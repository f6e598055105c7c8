/*
 * Turns a network result into an ImageResource or throws. On success, the data is parsed with gson
 * using the type from ImageResourceTypeToken. An HTTP error becomes a MelmeTixException that
 * carries the error body. Network and unknown errors rethrow their own exception. Any other result
 * type raises a generic MelmeTixException.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ImageResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processImageResult(networkResult: NetworkResult): ImageResource {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${ImageResource::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is replaced with "{}" so that gson parses an empty JSON object instead
            // of returning null for empty input.
            val result = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            gson.fromJson(result, ImageResourceTypeToken().type)
        }
        is NetworkResult.Error -> {
            // An HTTP error with a null error body falls back to a fixed message. The other two
            // error kinds rethrow their exception unchanged.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> {
            // Reached only for NetworkResult subtypes other than Success and Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
