/*
 * Builds a log line, only when invoked, that compares the session's stored message count with an
 * incoming history batch and names both attached listeners.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ChatSessionProxyHistoryMessageLog(
    private val session: ChatSession,
    private val messages: List<MelmeTixChatMessage>
) : () -> String {
    /**
     * Inside with(session), a bare messages would resolve to the session's list, so the this@
     * label is needed to reach the constructor's batch.
     */
    override fun invoke() = with(session) {
        "proxy onHistoryMessage: ${session.messages.size} ," +
                "new Messages:${this@ChatSessionProxyHistoryMessageLog.messages.size} " +
                "msgLister:${msgListener} ,reactionListenr:${messageWithReactionListener}"
    }
}
