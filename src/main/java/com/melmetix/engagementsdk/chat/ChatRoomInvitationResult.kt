/*
 * Converts a NetworkResult into a ChatRoomInvitation. A success body is parsed with gson. Each
 * error variant ends in a thrown exception, so callers get either a parsed invitation or a throw.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Resolved once when the file loads and reused by every parse.
 */
private val chatRoomInvitationTypeToken = ChatRoomInvitationTypeToken().type

internal fun processChatRoomInvitationResult(networkResult: NetworkResult): ChatRoomInvitation {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${ChatRoomInvitation::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> gson.fromJson<ChatRoomInvitation>(
            networkResult.data.ifEmpty {
                "{}" // fallback for gson
            },
            chatRoomInvitationTypeToken
        )
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }
        else -> {
            // Reached by any NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
