package com.melmetix.comment

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on Dispatchers.IO; returns the parsed body on success, otherwise throws.
 */
internal suspend fun processEmptyResponse(
    networkResult: NetworkResult
): MelmeTixEmptyResponse =
    withContext(Dispatchers.IO) {
        log(CoroutineScope::class.java, LogLevel.Debug) { emptyResponseTypeMessage(networkResult) }
        // An empty success body is parsed as "{}", so Gson builds an object rather than returning
        // null. HTTP errors become a MelmeTixException carrying the error body or a fallback
        // message. Network and unknown errors rethrow their own exception.
        return@withContext when (networkResult) {
            is NetworkResult.Success -> getGson().fromJson(
                networkResult.data.ifEmpty { "{}" },
                MelmeTixEmptyResponseTypeToken().type
            )
            is NetworkResult.Error -> throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    errorMessage = networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
