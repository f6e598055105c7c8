/*
 * Turns the network result of a vote request into a VoteResponse, or throws.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.VoteResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * A success body is parsed with Gson. An error result is rethrown as an exception, and an HTTP
 * error's body becomes the message.
 */
suspend fun CoroutineScope.processVoteResult(networkResult: NetworkResult): VoteResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Network result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            var strData: String = networkResult.data
            // An empty body is swapped for an empty JSON object, because Gson returns null for
            // empty input but an object for "{}".
            if (strData.isEmpty()) {
                strData = "{}"
            }
            val voteResponse =
                gson.fromJson<VoteResponse>(strData, object :
                    TypeToken<VoteResponse>() {}.type)
            voteResponse
        }
        is NetworkResult.Error -> {
            // Network and unknown errors rethrow their own exception. An HTTP error without a body
            // gets a fixed fallback message.
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            throw exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
