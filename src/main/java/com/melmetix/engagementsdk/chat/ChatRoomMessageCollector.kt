/*
 * Listens to the real-time message flow and keeps only four event types: chat room added, chat
 * room invite, block and unblock. It parses each kept payload with Gson into its model and
 * launches the matching handler on the client's UI scope. The call suspends while collecting, so a
 * caller must run it in its own coroutine.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.common.model.BlockedInfo
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.serialization.getGson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

private suspend fun collectChatRoomMessages(
    client: InternalMelmeTixChatClient,
    realTimeMessagingClient: RealTimeMessagingClient,
) {
    // Filtering first means payloads of every other event type are never parsed.
    realTimeMessagingClient.messageClientFlow.filter {
        when (it.event.toPubnubChatEventType()) {
            PubnubChatEventType.CHATROOM_ADDED,
            PubnubChatEventType.CHATROOM_INVITE,
            PubnubChatEventType.BLOCK_PROFILE,
            PubnubChatEventType.UNBLOCK_PROFILE,
            -> true
            else -> false
        }
    }.collect { message ->
        when (val eventType = message.event.toPubnubChatEventType()) {
            PubnubChatEventType.CHATROOM_ADDED -> {
                // The anonymous TypeToken subclass gives Gson the target type. Malformed JSON
                // makes Gson throw, and that exception leaves collect and ends collection.
                val chatRoomData: ChatRoomAdd = getGson()
                    .fromJson(message.payload, object : TypeToken<ChatRoomAdd>() {}.type)
                // Parsing happens on the collecting coroutine, but the handler runs in a separate
                // launch, so the next message does not wait for it.
                client.uiScope.launch {
                    handleChatRoomAdded(client, chatRoomData)
                }
            }
            PubnubChatEventType.CHATROOM_INVITE -> {
                val invitation: ChatRoomInvitation = getGson().fromJson(
                    message.payload,
                    object : TypeToken<ChatRoomInvitation>() {}.type,
                )
                client.uiScope.launch {
                    handleChatRoomInvitation(client, invitation)
                }
            }
            // Block and unblock events share the BlockedInfo payload shape and differ only in
            // their handler.
            PubnubChatEventType.BLOCK_PROFILE -> {
                val blockedInfo: BlockedInfo =
                    getGson().fromJson(message.payload, object : TypeToken<BlockedInfo>() {}.type)
                client.uiScope.launch {
                    handleBlockedProfile(client, blockedInfo)
                }
            }
            PubnubChatEventType.UNBLOCK_PROFILE -> {
                val unblockedInfo: BlockedInfo =
                    getGson().fromJson(message.payload, object : TypeToken<BlockedInfo>() {}.type)
                client.uiScope.launch {
                    handleUnblockedProfile(client, unblockedInfo)
                }
            }
            else -> {
                // The logging tag is CoroutineScope rather than this file's own type.
                log(CoroutineScope::class.java, LogLevel.Error) {
                    "Unhandled chat event type: $eventType"
                }
            }
        }
    }
}
