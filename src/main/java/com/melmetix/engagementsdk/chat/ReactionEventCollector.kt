/*
 * Applies real-time reaction events to a chat session's message listener. The event name decides
 * the action. "added" builds a ChatMessageReaction from the payload fields and adds it to the
 * target message. "removed" removes the reaction for an emoji and user. Any other event is logged
 * at error level and is not otherwise handled.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionEventCollector(
    private val scope: CoroutineScope,
    private val session: ChatSession,
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        when (value.event) {
            "added" -> {
                val payload = value.payload
                // The target message comes from messagePubnubToken, read as a long. The action
                // token is read as a string and becomes null when it is not numeric, so "abc"
                // gives null and "42" gives 42.
                session.proxyMsgListener.addMessageReaction(
                    payload.get("messagePubnubToken").asLong,
                    null,
                    ChatMessageReaction(
                        payload.get("emojiId").asString,
                        payload.get("actionPubnubToken").asString.toLongOrNull(),
                        null,
                        payload.get("userId").asString,
                    ),
                )
            }
            "removed" -> {
                val payload = value.payload
                // Removal reads only the message token, emoji id and user id. No action token is
                // used.
                session.proxyMsgListener.removeMessageReaction(
                    payload.get("messagePubnubToken").asLong,
                    null,
                    payload.get("emojiId").asString,
                    payload.get("userId").asString,
                )
            }
            else -> log(CoroutineScope::class.java, LogLevel.Error) { "Event not handled: ${value.event}" }
        }
    }
}
