package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a network result into a ChatRoom or throws. No partial room is returned on failure.
 */
internal fun processChatRoomResult(networkResult: NetworkResult): ChatRoom {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${ChatRoom::class} , network Result: $networkResult "
    }
    // HTTP errors wrap the error body, or fallback text when it is null, in a MelmeTixException.
    // Network and unknown errors rethrow their original exception.
    return when (networkResult) {
        is NetworkResult.Success -> {
            val data = networkResult.data
            // An empty body is parsed as an empty JSON object
            gson.fromJson(
                if (data.isEmpty()) "{}" else data,
                object : TypeToken<ChatRoom>() {}.type
            )
        }
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError ->
                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
