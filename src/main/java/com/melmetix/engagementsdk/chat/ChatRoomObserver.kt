/*
 * Suspends while collecting the session's current-room flow into ChatRoomCollector. The receiver
 * must be a ChatSession.
 */
package com.melmetix.engagementsdk.chat

internal suspend fun MelmeTixChatSession.observeChatRoom(
    model: ChatViewModel,
    chatView: ChatView
) {
    (this as ChatSession).currentChatRoomFlow.collect(
        ChatRoomCollector(model, chatView)
    )
}
