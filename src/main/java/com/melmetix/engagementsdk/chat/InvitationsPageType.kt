package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.utils.PaginationResponse

/**
 * A named subclass that fixes the generic argument to PaginationResponse of ChatRoomInvitation.
 */
class InvitationsPageType :
    e8.a_2<PaginationResponse<ChatRoomInvitation>>() {}
