package com.melmetix.common.clients

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class CurrentProfileProcessResult4(private val networkResult: NetworkResult) {

    /**
     * Same contract: parsed MelmeTixProfile on success, otherwise an exception is thrown.
     */
    suspend fun process(): MelmeTixProfile {
        log(CoroutineScope::class.java, LogLevel.Debug, CurrentProfileTypeLog4(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is parsed as an empty JSON object
                val body = networkResult.data.let { if (it.isEmpty()) "{}" else it }
                gson.fromJson(body, CurrentProfileTypeToken4().type)
            }
            is NetworkResult.Error -> {
                // HttpError maps to MelmeTixException using the error body, falling back to a
                // generic message; network and unknown errors propagate their own exception
                // unchanged.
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
                // Results outside Success and Error also throw.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
