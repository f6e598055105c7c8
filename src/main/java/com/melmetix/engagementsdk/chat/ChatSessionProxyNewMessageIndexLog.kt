/*
 * Builds a log line, only when invoked, that pairs a new message's index with the session's
 * current message count.
 */
package com.melmetix.engagementsdk.chat

internal class ChatSessionProxyNewMessageIndexLog(
    private val index: Int,
    private val session: ChatSession
) : () -> String {
    override fun invoke() = "proxy onNewMessage:$index , ${session.messages.size}"
}
