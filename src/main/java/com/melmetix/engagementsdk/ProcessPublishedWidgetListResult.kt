/*
 * Converts the NetworkResult of a published-widget-list request into a
 * PublishedWidgetListResponse, or into an exception. A success body is parsed with the shared gson
 * instance and the matching type token. Each error variant is thrown, so the calling coroutine
 * sees the failure directly.
 */
package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processPublishedWidgetListResult(networkResult: NetworkResult): PublishedWidgetListResponse {
    log(LogLevel.Debug, WidgetListNetworkResultMessage(networkResult))
    when (networkResult) {
        is NetworkResult.Success -> {
            return networkResult.run {
                // A blank body becomes "{}", so the result is an empty response object instead of
                // Gson's null for empty input.
                if (data.isEmpty()) {
                    "{}"
                } else {
                    data
                }
            }.let {
                gson.fromJson(it, PublishedWidgetListResponseTypeToken().type)
            }
        }

        is NetworkResult.Error -> {
            // HttpError throws with its error body or a generic message; NetworkError and
            // UnknownError rethrow the original exception unchanged.
            when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> throw networkResult.exception
                is NetworkResult.Error.UnknownError -> throw networkResult.exception
            }
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
