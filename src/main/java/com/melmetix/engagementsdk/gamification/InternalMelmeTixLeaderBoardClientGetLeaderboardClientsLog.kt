/*
 * Deferred "Process Result" log message for a leaderboard clients request; it formats the given
 * NetworkResult when invoked.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

class InternalMelmeTixLeaderBoardClientGetLeaderboardClientsLog(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
