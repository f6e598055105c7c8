/*
 * Builds a debug message naming the ReactionSpace class next to the string form of the network
 * result.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult

internal class CreateReactionSpaceTypeLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Type: ${ReactionSpace::class} , network Result: $networkResult "
    }
}
