/*
 * Drops chat messages the session reports as moderated for the given user and forwards the rest in
 * their original order.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.FlowCollector

class ModerationFilterCollector(
    private val collector: FlowCollector<MelmeTixChatMessage>,
    private val session: ChatSession,
    private val user: MelmeTixProfile
) : FlowCollector<MelmeTixChatMessage> {

    override suspend fun emit(value: MelmeTixChatMessage) {
        // The check runs per message against the user fixed at construction.
        val isBlockedMessage = session.isMessageModerated(value, user.id)
        if (!isBlockedMessage) {
            collector.emit(value)
        }
    }
}
