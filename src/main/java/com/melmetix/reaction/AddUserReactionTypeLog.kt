/*
 * Builds a debug message naming the UserReaction class next to the string form of the network
 * result.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkResult

internal class AddUserReactionTypeLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Type: ${UserReaction::class} , network Result: $networkResult "
    }
}
