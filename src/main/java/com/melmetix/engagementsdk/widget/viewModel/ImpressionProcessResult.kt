/*
 * Turns a network result into widget impressions, or throws an exception when the result is an
 * error. It logs the incoming result at debug level first, then maps a success body through Gson
 * and the impression type token.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.WidgetImpressions
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun processImpressionResult(networkResult: NetworkResult): WidgetImpressions {
    log(CoroutineScope::class.java, LogLevel.Debug, ImpressionResultTypeLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}", so Gson returns an empty WidgetImpressions object rather
            // than null.
            gson.fromJson(networkResult.data.ifEmpty { "{}" }, ImpressionTypeToken().type)
        }

        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
