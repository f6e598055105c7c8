/*
 * Listener contract notified when a user reaction is added or removed.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction

interface UserReactionDelegate {
    fun onReactionAdded(userReaction: UserReaction)
    fun onReactionRemoved(userReaction: UserReaction)
}
