/*
 * Turns a network result into an Option by logging it at debug level, then parsing a successful
 * body with Gson. Every error result is thrown, so callers get either a parsed Option or an
 * exception.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Option
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processImageNumberPredictionOption(
    networkResult: NetworkResult
): Option {
    log(level = LogLevel.Debug, ImageNumberProcessResultTypeLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" because Gson returns null for empty input, while "{}"
            // yields an Option with default fields.
            val data = networkResult.data.takeIf { it.isNotEmpty() } ?: "{}"
            gson.fromJson<Option>(data, OptionTypeToken().type)
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred",
                )

                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
