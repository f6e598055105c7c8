/*
 * Turns a network result into a chat profile mute status. A success body is parsed as JSON, and
 * every error is thrown instead of returned.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.ChatProfileMuteStatus
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

@Throws(MelmeTixException::class)
internal suspend fun CoroutineScope.processProfileMutedStatusResult(processResult: NetworkResult): ChatProfileMuteStatus {
    log(LogLevel.Debug) {
        "Type: ${ChatProfileMuteStatus::class} , network Result: $processResult "
    }
    return when (processResult) {
        is NetworkResult.Success -> {
            // An empty body is replaced by an empty JSON object, so Gson builds a status with
            // default fields rather than returning nothing.
            gson.fromJson(
                processResult.data.ifEmpty { "{}" },
                object : TypeToken<ChatProfileMuteStatus>() {}.type
            )
        }

        is NetworkResult.Error -> throw when (processResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(
                processResult.errorBody
                    ?: "Some Error has Occurred"
            )

            is NetworkResult.Error.NetworkError -> processResult.exception
            is NetworkResult.Error.UnknownError -> processResult.exception
        }

        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }

}
