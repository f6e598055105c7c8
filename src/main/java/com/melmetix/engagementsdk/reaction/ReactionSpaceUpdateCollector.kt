/*
 * Forwards each reaction space update to all reaction-space delegates on the session's UI scope.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReactionSpaceUpdateCollector(
    private val session: ReactionSession
) : FlowCollector<ReactionSpace> {
    override suspend fun emit(value: ReactionSpace) {
        // Emit does not wait for the launched delegate callbacks to finish.
        session.uiScope.launch {
            session.reactionSpaceDelegateMap.values.forEach {
                it.onReactionSpaceUpdated(value)
            }
        }
    }
}
