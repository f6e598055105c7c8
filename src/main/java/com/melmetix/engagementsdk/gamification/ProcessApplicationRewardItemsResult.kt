/*
 * Turns a network result into a page of reward items or throws. A success body is parsed with the
 * shared Gson instance against a generic type token. Each error subtype ends in a thrown
 * exception, so callers get either a parsed page or an exception and never an error value.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.RewardItem
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

fun processApplicationRewardItemsResult(networkResult: NetworkResult): PaginationResponse<RewardItem> {
    // Logs the incoming result at debug level before any branch can throw.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class}" + " , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            var inputString = networkResult.data
            // An empty body becomes "{}", so the parse reads an empty object and its fields are
            // left unset.
            if (inputString.isEmpty()) {
                inputString = "{}"
            }
            // The anonymous TypeToken subclass keeps the RewardItem type argument at runtime,
            // which a plain class literal would lose to erasure.
            gson.fromJson(
                inputString,
                object : TypeToken<PaginationResponse<RewardItem>?>() {}.type
            )
        }

        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // The HTTP error body becomes the exception message, and a null body falls back to
                // a fixed text.
                throw MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred"
                )
            }

            is NetworkResult.Error.NetworkError -> {
                // Rethrows the exception the result already carries, so callers see its own type
                // and stack trace.
                throw networkResult.exception
            }

            is NetworkResult.Error.UnknownError -> {
                throw networkResult.exception
            }

        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
