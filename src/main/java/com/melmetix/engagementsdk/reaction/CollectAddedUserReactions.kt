/*
 * Suspends while relaying added user reactions to delegates until the flow completes.
 */
package com.melmetix.engagementsdk.reaction

internal suspend fun ReactionSession.collectAddedUserReactions() {
    addUserReactionFlow.collect(AddedUserReactionCollector(this@collectAddedUserReactions))
}
