/*
 * Fetches one chat room by id and returns it. The URL comes from the SDK configuration's template,
 * and the request is a GET through the chat client's network API client. The result is then
 * decoded on the IO dispatcher. A successful body becomes a ChatRoom through Gson, and a failure
 * throws an exception.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getChatRoomWithConfig(id: String, client: InternalMelmeTixChatClient, config: Pair<MelmeTixProfile, SdkConfiguration>): ChatRoom {
    // Checked before any URL is built, so an empty id fails at once and makes no network call.
    if (id.isEmpty()) {
        throw MelmeTixException("ChatRoom Id cannot be Empty")
    }
    val url = config.second.getChatRoomUrlFromTemplate(id)
    val result = client.networkApiClient.get(url)
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
    // Only parsing and error mapping run on Dispatchers.IO. The get call is made before this
    // switch.
    return withContext(Dispatchers.IO) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${ChatRoom::class} , network Result: $result " }
        when(result) {
            is NetworkResult.Success -> {
                // An empty body is parsed as "{}", which gives a ChatRoom with no fields set
                // instead of null.
                gson.fromJson<ChatRoom>(
                    if (result.data.isEmpty()) "{}" else result.data,
                    object : TypeToken<ChatRoom>() {}.type
                )
            }
            is NetworkResult.Error -> {
                // HTTP errors throw MelmeTixException with the body or generic text; other errors
                // rethrow the original exception.
                throw when (result) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                    is NetworkResult.Error.NetworkError -> result.exception
                    is NetworkResult.Error.UnknownError -> result.exception
                }
            }
            else -> { throw MelmeTixException("Unknown Error has occurred") }
        }
    }
}
