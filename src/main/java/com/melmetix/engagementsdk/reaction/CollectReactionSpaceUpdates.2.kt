package com.melmetix.engagementsdk.reaction

/**
 * Suspends until reactionSpaceUpdateFlow completes, so run it in its own coroutine.
 */
internal suspend fun ReactionSession.collectReactionSpaceUpdates() {
    reactionSpaceUpdateFlow.collect(ReactionSpaceUpdateCollector(this@collectReactionSpaceUpdates))
}
