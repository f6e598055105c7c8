/*
 * Suspends while relaying removed user reactions to delegates until the flow completes.
 */
package com.melmetix.engagementsdk.reaction

internal suspend fun ReactionSession.collectRemovedUserReactions() {
    removeUserReactionFlow.collect(RemovedUserReactionCollector(this@collectRemovedUserReactions))
}
