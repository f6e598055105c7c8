/*
 * Turns the network result of a vote request into a VoteResponse or an exception. run first logs
 * the result through VoteResponseLogFunction, which builds its text only if the logger calls it. A
 * Success body is parsed with gson and VoteResponseTypeToken, and each Error subtype ends in a
 * throw.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.VoteResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

class ProcessVoteResultSuspendLambda(
    private val networkResult: NetworkResult,
) {
    suspend fun run(scope: CoroutineScope): VoteResponse {
        log(
            CoroutineScope::class.java,
            LogLevel.Debug,
            VoteResponseLogFunction(networkResult),
        )
        when (val networkResult = networkResult) {
            is NetworkResult.Success -> {
                val successData = networkResult.data
                // An empty body is replaced with "{}", so gson returns a VoteResponse with default
                // fields instead of null for empty input.
                return gson.fromJson<VoteResponse>(
                    successData.ifEmpty { "{}" },
                    VoteResponseTypeToken().type,
                )
            }
            is NetworkResult.Error -> {
                when (networkResult) {
                    is NetworkResult.Error.HttpError -> {
                        // An HttpError with a null errorBody still throws, using the fixed
                        // fallback message.
                        throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                    }
                    is NetworkResult.Error.NetworkError -> {
                        // The wrapped exception is rethrown as is, so callers see its own type and
                        // not a MelmeTixException.
                        throw networkResult.exception
                    }
                    is NetworkResult.Error.UnknownError -> {
                        throw networkResult.exception
                    }
                }
            }
            else -> {
                // Any result that is neither Success nor Error becomes a MelmeTixException.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
