/*
 * Holds a chat room's title, visibility and optional token gates for Gson, under the snake_case
 * names given in each annotation.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomTokenGate

internal data class ChatRoomRequest(
    @SerializedName("title") var title: String?,
    @SerializedName("visibility") var visibility: Visibility?,
    @SerializedName("token_gates") var tokenGates: List<ChatRoomTokenGate>? = null
)
