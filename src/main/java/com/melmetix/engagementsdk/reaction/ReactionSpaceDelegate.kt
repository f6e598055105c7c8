/*
 * Callback contract through which a listener receives each updated reaction space.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace

interface ReactionSpaceDelegate {
    fun onReactionSpaceUpdated(reactionSpace: ReactionSpace)
}
