package com.melmetix.common.clients

import com.melmetix.common.model.BlockedInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class BlockProfileProcessResult(private val networkResult: NetworkResult) {

    /**
     * Parses a successful body as BlockedInfo; every other result ends in a thrown exception.
     */
    suspend fun process(): BlockedInfo {
        log(CoroutineScope::class.java, LogLevel.Debug, BlockProfileTypeLog(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is parsed as an empty JSON object
                val body = networkResult.data.let { if (it.isEmpty()) "{}" else it }
                gson.fromJson(body, BlockProfileTypeToken().type)
            }
            is NetworkResult.Error -> {
                // HttpError becomes MelmeTixException carrying the error body, or a generic
                // message when null; network and unknown errors rethrow their own exception.
                throw when (networkResult) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(
                        networkResult.errorBody
                            ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.NetworkError -> networkResult.exception
                    is NetworkResult.Error.UnknownError -> networkResult.exception
                }
            }
            else -> {
                // Any other result subtype is treated as an error too.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
