/*
 * Message supplier that formats the PaginationResponse class and the raw network result each time
 * it is invoked.
 */
package com.melmetix.engagementsdk

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

class UnclaimedRewardsNetworkResultMessage(private val networkResult: NetworkResult) : () -> Any {

    override fun invoke(): Any {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
