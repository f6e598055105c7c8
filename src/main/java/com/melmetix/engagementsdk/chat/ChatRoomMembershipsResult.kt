/*
 * Converts a NetworkResult from a chat room memberships request into a paginated list of
 * memberships. A successful body is parsed with Gson, and every failure becomes a thrown
 * exception.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomMembership
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

fun processChatRoomMembershipsResult(networkResult: NetworkResult) : PaginationResponse<ChatRoomMembership> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is replaced by "{}" so that the result is an empty page object, not
            // null. The TypeToken keeps the generic type, so items are built as
            // ChatRoomMembership.
            gson.fromJson(
                if (networkResult.data.isEmpty()) "{}" else networkResult.data,
                object : TypeToken<PaginationResponse<ChatRoomMembership>>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors throw MelmeTixException with the body or generic text; network and
            // unknown errors rethrow unchanged.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> {
            // Reached for any NetworkResult that is neither a Success nor an Error.
            throw MelmeTixException("Unknown Error has occurred")

        }
    }
}
