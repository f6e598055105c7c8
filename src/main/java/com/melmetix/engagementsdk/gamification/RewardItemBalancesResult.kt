/*
 * Converts the NetworkResult of a reward item balances request into a paginated list of
 * RewardItemBalance, or throws an exception built from the failure.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processRewardItemBalancesResult(
    networkResult: NetworkResult
): PaginationResponse<RewardItemBalance> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    // An empty success body becomes {} so gson returns an empty page object instead of null, and
    // the anonymous TypeToken keeps the generic element type for parsing.
    return when (networkResult) {
        is NetworkResult.Success -> gson.fromJson(
            networkResult.data.ifEmpty { "{}" },
            object : com.google.gson.reflect.TypeToken<PaginationResponse<RewardItemBalance>>() {}.type
        )
        is NetworkResult.Error -> {
            // Unknown and network errors rethrow their own exception, while an HTTP error is
            // wrapped in a MelmeTixException with its body, or with a fixed message if the body is
            // null.
            throw when (networkResult) {
                is NetworkResult.Error.UnknownError -> networkResult.exception
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
