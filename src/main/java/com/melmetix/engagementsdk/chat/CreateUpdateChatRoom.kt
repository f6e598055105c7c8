/*
 * Creates a chat room when no id is given and updates that room otherwise, sending the same title,
 * visibility and token-gate body with the profile's access token. The create URL or the per-room
 * template URL comes from the SDK configuration. The response is logged, then parsed into a
 * ChatRoom, and error results are thrown as exceptions.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomTokenGate
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createOrUpdateChatRoom(
    chatClient: InternalMelmeTixChatClient,
    chatRoomId: String?,
    title: String,
    visibility: Visibility,
    tokenGates: List<ChatRoomTokenGate>,
    clientAndConfig: Pair<MelmeTixProfile, SdkConfiguration>
): ChatRoom {
    val networkClient = chatClient.networkApiClient
    // Null and empty ids both take the create (POST) path.
    val result = if (chatRoomId.isNullOrEmpty()) {
        networkClient.post(
            clientAndConfig.second.createChatRoomUrl,
            ChatRoomRequest(title, visibility, tokenGates).toJsonString(),
            clientAndConfig.first.accessToken
        )
    } else {
        networkClient.put(
            clientAndConfig.second.getChatRoomUrlFromTemplate(chatRoomId),
            ChatRoomRequest(title, visibility, tokenGates).toJsonString(),
            clientAndConfig.first.accessToken
        )
    }
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
    // JSON parsing runs on the Default dispatcher, off the caller's context.
    return withContext(Dispatchers.Default) {
        processChatRoomResult(result)
    }
}
