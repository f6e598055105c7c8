/*
 * Lazily builds a debug log line giving the number of loaded history messages, formatted only when
 * invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class `ChatSessionLoadNextHistoryMessageListLambda` internal constructor(
    private val list: List<MelmeTixChatMessage>,
) : Function0<Any> {
    public override fun invoke(): Any =
        "Chat History: ${list.size}"
}
