/*
 * Function0 that builds a debug message naming the PaginationResponse class and the network result
 * each time it is invoked.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class ProfileLeaderboardViewsProcessResultTypeLog(private val networkResult: NetworkResult): Function0<Any> {

    override fun invoke(): Any {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
