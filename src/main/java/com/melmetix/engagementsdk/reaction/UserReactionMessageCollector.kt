/*
 * Turns raw realtime messages into user reactions: removal events are parsed from their JSON
 * payload and sent into a producer channel, while any other event type is only logged as an error.
 */
package com.melmetix.engagementsdk.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class UserReactionMessageCollector(
    private val channel: ProducerScope<UserReaction>,
    private val scope: CoroutineScope
) : FlowCollector<RealTimeClientMessage> {
    override suspend fun emit(message: RealTimeClientMessage) {
        when (message.event.toPubnubChatEventType()) {
            PubnubChatEventType.USER_REACTION_REMOVED -> {
                // The anonymous TypeToken gives Gson the full target type for deserialization.
                val userReaction: UserReaction =
                    gson.fromJson(
                        message.payload,
                        object : TypeToken<UserReaction>() {}.type
                    )
                // Send suspends while the channel buffer is full, so collection of the message
                // flow pauses until the consumer catches up.
                channel.send(userReaction)
            }
            // any other event on this channel is not expected here
            else -> log(CoroutineScope::class.java, LogLevel.Error) { "Unexpected event type for removed user reaction" }
        }
    }
}
