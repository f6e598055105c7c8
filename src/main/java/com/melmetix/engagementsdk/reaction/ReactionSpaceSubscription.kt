/*
 * Subscribes the real-time client to a session's reaction space channel, then notifies the session
 * callback.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun subscribeToReactionSpace(reactionSession: ReactionSession, realTimeMessagingClient: RealTimeMessagingClient?) {
    // Only the second destructured component, the reaction space, is used here.
    val (_, reactionSpace) = reactionSession.reactionSpaceDetailOnce()
    val reactionSpaceChannel = reactionSpace.reactionSpaceChannel

    // With a null client nothing is subscribed, yet the callback below still runs.
    realTimeMessagingClient?.subscribe(listOf(reactionSpaceChannel))
    reactionSession.callback?.let {
        log(CoroutineScope::class.java, LogLevel.Debug) { "Reaction space channel has subscribed" }
        it(Unit, null)
    }
}
