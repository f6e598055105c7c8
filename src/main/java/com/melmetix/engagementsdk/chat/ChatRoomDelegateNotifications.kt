/*
 * Fans chat-room events out to the delegates held in the client's internalChatRoomDelegate map.
 * Each function walks the map's values in iteration order and calls the matching callback
 * synchronously on the caller's thread. An empty map makes every call a no-op.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.BlockedInfo
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation

internal fun notifyNewChatRoomAdded(client: InternalMelmeTixChatClient, chatRoomAdd: ChatRoomAdd) {
    client.internalChatRoomDelegate.values.forEach {
        it.onNewChatRoomAdded(chatRoomAdd)
    }
}

internal fun notifyReceiveInvitation(
    client: InternalMelmeTixChatClient,
    invitation: ChatRoomInvitation
) {
    client.internalChatRoomDelegate.values.forEach {
        it.onReceiveInvitation(invitation)
    }
}

internal fun notifyBlockProfile(
    client: InternalMelmeTixChatClient,
    blockedInfo: BlockedInfo
) {
    client.internalChatRoomDelegate.values.forEach {
        it.onBlockProfile(blockedInfo)
    }
}

internal fun notifyUnBlockProfile(
    client: InternalMelmeTixChatClient,
    blockedInfo: BlockedInfo
) {
    client.internalChatRoomDelegate.values.forEach {
        // Unlike the other callbacks, this one receives only the block record id and the blocked
        // profile id, not the whole BlockedInfo.
        it.onUnBlockProfile(blockedInfo.id, blockedInfo.blockedProfileID)
    }
}
