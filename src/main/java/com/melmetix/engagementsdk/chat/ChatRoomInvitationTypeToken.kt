/*
 * Gson TypeToken subclass capturing ChatRoomInvitation, used by processChatRoomInvitationResult.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation

internal class ChatRoomInvitationTypeToken : TypeToken<ChatRoomInvitation>()
