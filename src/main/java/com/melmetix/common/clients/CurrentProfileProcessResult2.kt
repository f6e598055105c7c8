package com.melmetix.common.clients

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class CurrentProfileProcessResult2(private val networkResult: NetworkResult) {

    /**
     * Returns the parsed MelmeTixProfile on success; every other result ends in a thrown
     * exception.
     */
    suspend fun process(): MelmeTixProfile {
        log(CoroutineScope::class.java, LogLevel.Debug, CurrentProfileTypeLog2(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is parsed as an empty JSON object
                val body = networkResult.data.let { if (it.isEmpty()) "{}" else it }
                gson.fromJson(body, CurrentProfileTypeToken2().type)
            }
            is NetworkResult.Error -> {
                // HttpError becomes MelmeTixException with the error body, or a generic message
                // when that is null; network and unknown errors rethrow their original exception.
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
                // Any other result subtype also throws.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
