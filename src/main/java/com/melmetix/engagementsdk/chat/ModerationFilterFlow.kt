/*
 * Moderation-filtered view of a chat message flow; every collect call subscribes to the source
 * anew through a ModerationFilterCollector bound to the same session and user, which stay fixed
 * for the flow's life.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModerationFilterFlow(
    private val source: Flow<MelmeTixChatMessage>,
    private val session: ChatSession,
    private val user: MelmeTixProfile
) : Flow<MelmeTixChatMessage> {

    override suspend fun collect(collector: FlowCollector<MelmeTixChatMessage>) {
        source.collect(
            ModerationFilterCollector(collector, session, user)
        )
    }
}
