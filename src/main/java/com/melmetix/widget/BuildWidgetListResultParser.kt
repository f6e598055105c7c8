/*
 * Turns one stored NetworkResult into a PublishedWidgetListResponse, or throws. parse first logs a
 * debug message built by BuildWidgetListTypeLog. On success it deserializes the body with the Gson
 * from getGson, using BuildWidgetListTypeToken's type. Any error result ends in a thrown exception
 * instead of a return value.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

class BuildWidgetListResultParser(
    private val networkResult: NetworkResult
) {
    fun parse(): PublishedWidgetListResponse {
        log(CoroutineScope::class.java, LogLevel.Debug, BuildWidgetListTypeLog(networkResult))
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is parsed as an empty JSON object
                val jsonString = networkResult.data.ifEmpty() {
                    "{}"
                }
                // Gson reads the target type from the token subclass's generic argument, so an
                // empty body of "{}" yields a response with default fields.
                getGson().fromJson(jsonString, BuildWidgetListTypeToken().type)
            }
            is NetworkResult.Error -> {
                // HTTP errors become a MelmeTixException holding the error body; others rethrow
                // their own exception.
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
