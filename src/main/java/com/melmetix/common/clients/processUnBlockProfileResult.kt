/*
 * Maps the network result of an unblock request to a MelmeTixEmptyResponse, or throws. Success
 * bodies are parsed with Gson, and HTTP errors throw a MelmeTixException built from the error
 * body. Network and unknown errors rethrow their own exception, and any other result throws a
 * generic MelmeTixException.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processUnBlockProfileResult(
    networkResult: NetworkResult
): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is replaced with "{}" so Gson still builds a MelmeTixEmptyResponse
            // instance.
            val successString = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<MelmeTixEmptyResponse>(
                successString,
                object : TypeToken<MelmeTixEmptyResponse>() {}.type
            )
        }
        is NetworkResult.Error -> throw when (networkResult) {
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
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
