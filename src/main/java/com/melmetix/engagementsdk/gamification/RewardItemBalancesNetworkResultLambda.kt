/*
 * Holds a network result and, when invoked, returns text naming the PaginationResponse class
 * followed by that result.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

class RewardItemBalancesNetworkResultLambda(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke() =
        "Type: ${PaginationResponse::class}" + " , network Result: ${networkResult} "
}
