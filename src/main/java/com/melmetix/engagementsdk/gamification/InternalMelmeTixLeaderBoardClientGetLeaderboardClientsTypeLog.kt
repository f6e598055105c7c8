/*
 * Deferred debug message naming LeaderBoardResource as the target type next to a network result.
 * Its text matches the first message logged inside getLeaderBoardEntryForProfile.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult

class InternalMelmeTixLeaderBoardClientGetLeaderboardClientsTypeLog(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${LeaderBoardResource::class} , network Result: $networkResult "
    }
}
