/*
 * Suspends until the program model is loaded, then joins the program's default chat room through
 * the chat session, but only when default-room connection is enabled and the program names such a
 * room.
 */
package com.melmetix.engagementsdk

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ContentSession.connectDefaultChatRoom() {
    val programModel = programOnce.invoke()
    if (connectToDefaultChatRoom && programModel.defaultChatRoom != null) {
        this.chatSession.connectToChatRoom(
            programModel.defaultChatRoom.id,
            { _, error ->
                error?.run {
                    // log the error and send it to client.
                    uiScope.launch {
                        // The delegate is notified on the UI scope, and the error is logged below
                        // without waiting for it.
                        errorDelegate?.onError(error)
                    }
                    log(CoroutineScope::class.java, LogLevel.Error) { error }
                }
            }
        )
    }
}
