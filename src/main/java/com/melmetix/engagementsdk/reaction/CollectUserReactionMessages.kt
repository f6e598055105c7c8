/*
 * Pipes messaging-client messages through a collector that parses them into user reactions for the
 * channel.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ReactionSession.collectUserReactionMessages(scope: CoroutineScope, channel: ProducerScope<UserReaction>) {
    // Returns immediately without collecting when the client or its flow is null.
    reactionMessagingClient?.messageClientFlow?.collect(
            UserReactionMessageCollector(channel, scope)
    )
}
