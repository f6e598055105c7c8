/*
 * Forwards each removed user reaction to all user-reaction delegates on the session's UI scope.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RemovedUserReactionCollector(
    private val session: ReactionSession
) : FlowCollector<UserReaction> {
    override suspend fun emit(value: UserReaction) {
        // Emit does not wait for the launched delegate callbacks to finish.
        session.uiScope.launch {
            session.userReactionDelegateMap.values.forEach {
                it.onReactionRemoved(value)
            }
        }
    }
}
