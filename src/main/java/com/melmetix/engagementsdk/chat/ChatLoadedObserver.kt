/*
 * Suspends while collecting the session's chat-loaded flow, passing each room id to
 * ChatLoadedCollector.
 */
package com.melmetix.engagementsdk.chat

internal suspend fun MelmeTixChatSession.observeChatLoaded(
    model: ChatViewModel
) {
    (this as ChatSession).chatLoadedFlow.collect(
        ChatLoadedCollector(model)
    )
}
