/*
 * Converts NetworkResult values into typed results. A generic reified helper and a
 * CommentBoard-specific function follow the same path: log the raw result, parse a successful body
 * with the shared Gson instance, or throw on failure. HTTP errors become a MelmeTixException
 * carrying the error body or a fallback message, while network and unknown errors rethrow their
 * own exception.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.melmetix.comment.models.CommentBoard

/**
 * Process the network result to return the required type
 */
private inline fun <reified R : Any> CoroutineScope.processResult(networkResult: NetworkResult): R {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${R::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            val jsonResponse = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            // The anonymous TypeToken subclass keeps R's full generic type, such as
            // List<CommentBoard>, which a plain class reference would lose to erasure.
            val reviewType = object : TypeToken<R>() {}.type
            return gson.fromJson(jsonResponse, reviewType)
        }
        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> throw networkResult.exception
            is NetworkResult.Error.UnknownError -> throw networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}

/**
 * Same flow as processResult but fixed to CommentBoard, so the type token is built from a concrete
 * type and needs no reified parameter.
 */
private suspend fun CoroutineScope.processCommentBoardResult(
    result: NetworkResult,
): CommentBoard {
    val type = object : TypeToken<CommentBoard>() {}.type
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${CommentBoard::class} , network Result: $result "
    }
    // Other result types fall through to a generic MelmeTixException.
    when (result) {
        is NetworkResult.Success -> {
            // An empty body is parsed as an empty JSON object
            val resultString =
                result.data.ifEmpty { "{}" }
            // Parses resultString rather than result.data, so an empty body becomes "{}" and
            // yields a CommentBoard instead of null.
            return result.data.run {
                gson.fromJson(resultString, type)
            }
        }
        is NetworkResult.Error -> {
            // Picks the throwable for each Error subtype, and the single throw raises it. An
            // HttpError with a null errorBody gets the fallback message.
            throw when (result) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    result.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> result.exception
                is NetworkResult.Error.UnknownError -> result.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
