package com.melmetix.engagementsdk

import com.melmetix.network.NetworkResult

/**
 * Message supplier that formats the given network result after a "Process Result" label.
 */
class UnclaimedRewardsProcessResultMessage(private val networkResult: NetworkResult) : () -> Any {

    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
