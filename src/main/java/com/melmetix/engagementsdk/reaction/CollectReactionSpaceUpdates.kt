/*
 * Turns messaging-client events into ReactionSpace objects. The scope extension collects the
 * session's message flow, parses only reaction-space-updated payloads with Gson and sends each one
 * into the producer channel, logging other events. The session extension instead hands the
 * session's update flow to a ReactionSpaceUpdateCollector.
 */
package com.melmetix.engagementsdk.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun CoroutineScope.collectReactionSpaceUpdates(
    session: ReactionSession,
    channel: ProducerScope<ReactionSpace>
) {
    // If the messaging client or its flow is null, nothing is collected and the function returns
    // at once.
    session.reactionMessagingClient?.messageClientFlow?.collect {
        when (it.event.toPubnubChatEventType()) {
            PubnubChatEventType.REACTION_SPACE_UPDATED -> {
                val resource =
                    gson.fromJson<ReactionSpace>(
                        it.payload,
                        object : TypeToken<ReactionSpace>() {}.type
                    )
                channel.send(
                    resource
                )
            }
            else -> {
                // event not required here
                log(CoroutineScope::class.java, LogLevel.Error) { "Event not required here" }
            }
        }
    }
}

internal suspend fun ReactionSession.collectReactionSpaceUpdates() {
    reactionSpaceUpdateFlow.collect(ReactionSpaceUpdateCollector(this@collectReactionSpaceUpdates))
}
