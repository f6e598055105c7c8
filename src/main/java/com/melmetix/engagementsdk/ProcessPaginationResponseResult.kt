/*
 * Turns the NetworkResult of an unclaimed-interactions request into a page of prediction
 * interactions, or throws. The raw result is logged at debug level first, so failures are recorded
 * too.
 */
package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.widget.data.models.PredictionWidgetUserInteraction
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processPaginationResponseResult(networkResult: NetworkResult): PaginationResponse<PredictionWidgetUserInteraction> {
    log(LogLevel.Debug, UnclaimedRewardsNetworkResultMessage(networkResult))

    when (networkResult) {
        is NetworkResult.Success -> {
            return networkResult.run {
                // An empty body is replaced with "{}" so Gson yields an empty page object instead
                // of null.
                if (data.isEmpty()) {
                    "{}"
                } else {
                    data
                }
            }.let {
                // The token supplies the generic element type, which a plain class literal would
                // lose.
                gson.fromJson(it, PaginationPredictionInteractionTypeToken().type)
            }
        }
        is NetworkResult.Error -> {
            // HttpError throws with the server's error body, or a generic message when it is null;
            // NetworkError and UnknownError rethrow their wrapped exception.
            when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred",
                )
                is NetworkResult.Error.NetworkError -> throw networkResult.exception
                is NetworkResult.Error.UnknownError -> throw networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
