/*
 * Builds a lazily evaluated debug-log message naming the PaginationResponse type and the given
 * network result.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

class InvitationsNetworkResultMessage(
    private val networkResult: NetworkResult
) : (() -> Any) {
    override fun invoke(): Any {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
