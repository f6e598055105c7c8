/*
 * Lazily builds a debug log line with the history URL and room id, formatted only when invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom

internal class `ChatSessionLoadNextHistoryLambda` internal constructor(
    private val url: String,
    private val chatRoom: ChatRoom,
) : Function0<Any> {
    public override fun invoke(): Any =
        "History: $url \nroom:${chatRoom.id}\n"
}
