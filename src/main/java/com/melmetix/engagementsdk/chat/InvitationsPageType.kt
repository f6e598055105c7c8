/*
 * Supplies a Gson type token for one page of chat room invitations, keeping the generic type at
 * runtime.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.utils.PaginationResponse

class InvitationsPageType :
    com.google.gson.reflect.TypeToken<PaginationResponse<ChatRoomInvitation>>() {}
