/*
 * Collects the session's flush flow with a ChatFlushCollector. The session itself is passed in so
 * the collector can reset the flow to null.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun MelmeTixChatSession.observeFlushMessages(scope: CoroutineScope, model: ChatViewModel) {
    (this as ChatSession).flushMessagesFlow.collect(
        ChatFlushCollector(
            scope,
            model,
            this
        )
    )
}
