/*
 * Each time it is invoked, builds a debug message naming the PaginationResponse type and the given
 * network result.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class SmartContractsNetworkResultMessage(private val networkResult: NetworkResult) :
    () -> String {
    override fun invoke(): String {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
