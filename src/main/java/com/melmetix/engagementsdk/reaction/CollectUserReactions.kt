/*
 * Turns messaging-client events into UserReaction objects for a producer channel. It collects the
 * session's message flow, parses only user-reaction-created payloads with Gson and sends each one,
 * logging every other event type.
 */
package com.melmetix.engagementsdk.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun CoroutineScope.collectUserReactions(
    session: ReactionSession,
    channel: ProducerScope<UserReaction>
) {
    log(CoroutineScope::class.java, LogLevel.Debug) { "add user reaction flow launch" }
    // A null client or flow skips collection, so the function returns right after the launch log.
    session.reactionMessagingClient?.messageClientFlow?.collect {
        when (it.event.toPubnubChatEventType()) {
            PubnubChatEventType.USER_REACTION_CREATED -> {
                val reaction =
                    gson.fromJson<UserReaction>(
                        it.payload,
                        object : TypeToken<UserReaction>() {}.type
                    )

                // send suspends while the channel cannot accept more, which pauses collection of
                // later events.
                channel.send(
                    reaction
                )
            }
            else -> {
                log(CoroutineScope::class.java, LogLevel.Error) { "Event not required here" }
            }
        }
    }
}
