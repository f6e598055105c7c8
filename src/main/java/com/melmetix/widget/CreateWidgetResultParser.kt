/*
 * Converts one stored NetworkResult into a Resource, or throws. parse logs the target type through
 * CreateWidgetTypeLog, then deserializes a successful body with Gson and CreateWidgetTypeToken. An
 * empty success body is replaced by "{}" first, so it still parses. Error results never return.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

class CreateWidgetResultParser(
    private val networkResult: NetworkResult
) {
    fun parse(): Resource {
        log(CoroutineScope::class.java, LogLevel.Debug, CreateWidgetTypeLog(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is parsed as an empty JSON object
                val jsonString = networkResult.data.ifEmpty() {
                    "{}"
                }
                getGson().fromJson(jsonString, CreateWidgetTypeToken().type)
            }
            is NetworkResult.Error -> {
                // A null HTTP error body falls back to a fixed message, while network and unknown
                // errors are rethrown exactly as they were captured.
                val exception = when (networkResult) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                    is NetworkResult.Error.NetworkError -> networkResult.exception
                    is NetworkResult.Error.UnknownError -> networkResult.exception
                }
                throw exception
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
