/*
 * Gson TypeToken subclass capturing the ChatRoomAdd type for JSON deserialization.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd

internal class ChatRoomAddTypeToken : TypeToken<ChatRoomAdd>()
