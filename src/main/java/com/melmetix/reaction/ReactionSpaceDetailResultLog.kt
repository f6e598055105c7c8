/*
 * Implements Function0<String>, so invoking it builds a debug line naming the ReactionSpace class
 * and the held network result.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult

class ReactionSpaceDetailResultLog(private val networkResult: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Type: ${ReactionSpace::class} , network Result: $networkResult "
    }
}
