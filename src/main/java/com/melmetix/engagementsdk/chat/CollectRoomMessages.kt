/*
 * Filters the client's message stream, maps each message to a ChatRoom, and passes the rooms to
 * this session's RoomUpdateCollector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

internal suspend fun ChatSession.collectRoomMessages(
    client: RealTimeMessagingClient
) {
    ChatRoomMappingFlow(client.messageClientFlow.filterMessageClientFlow())
        .collect(RoomUpdateCollector(this))
}
