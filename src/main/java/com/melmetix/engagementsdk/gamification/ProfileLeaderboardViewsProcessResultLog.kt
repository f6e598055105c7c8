/*
 * Function0 that builds a "Process Result" log message from the network result each time it is
 * invoked.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

internal class ProfileLeaderboardViewsProcessResultLog(private val networkResult: NetworkResult): Function0<Any> {

    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
