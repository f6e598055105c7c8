package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Converts a delete-profile result to an empty response, or throws on any error result.
 */
fun processDeleteCurrentProfileResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
    return when(networkResult) {
        is NetworkResult.Success -> {
            // Gson returns null for an empty body, so "{}" is parsed instead to yield a
            // MelmeTixEmptyResponse.
            gson.fromJson(
                if (networkResult.data.isEmpty()) "{}" else networkResult.data,
                object : TypeToken<MelmeTixEmptyResponse>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors throw MelmeTixException with the body or generic text; others rethrow
            // their own exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> { throw MelmeTixException("Unknown Error has occurred") }
    }
}
