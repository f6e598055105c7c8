/*
 * Message supplier that always returns the same fixed not-found text.
 */
package com.melmetix.engagementsdk.chat

internal object ChatRoomNotFoundMessage : () -> Any {
    override fun invoke() = "ChatRoom Not Found"
}
