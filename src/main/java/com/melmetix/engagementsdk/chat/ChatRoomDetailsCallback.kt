/*
 * Turns a callback that receives a chat room or an error string into a coroutine continuation,
 * resuming it with the room or failing it with the error.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ChatRoomDetailsCallback(private val cont: Continuation<ChatRoom>) : (ChatRoom?, String?) -> Unit {

    override fun invoke(chatRoom: ChatRoom?, error: String?) {
        chatRoom?.let { cont.resume(it) }
        error?.let { cont.resumeWithException(Exception(it)) }
    }
}
