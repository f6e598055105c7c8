package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomMembership
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a network result into a ChatRoomMembership or throws. Callers get a parsed value only on
 * success.
 */
internal fun processChatRoomMembershipResult(networkResult: NetworkResult): ChatRoomMembership {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${ChatRoomMembership::class} , network Result: $networkResult "
    }
    // HTTP errors become a MelmeTixException carrying the error body, or fallback text if the body
    // is null. Network and unknown errors rethrow their own exception.
    return when (networkResult) {
        is NetworkResult.Success -> {
            val data = networkResult.data
            // An empty body is parsed as an empty JSON object
            gson.fromJson(
                if (data.isEmpty()) "{}" else data,
                object : TypeToken<ChatRoomMembership>() {}.type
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
