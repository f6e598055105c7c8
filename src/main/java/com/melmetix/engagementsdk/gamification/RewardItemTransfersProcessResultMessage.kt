/*
 * Wraps a NetworkResult in a no-argument function that returns its text behind a "Process Result:"
 * prefix.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

internal class RewardItemTransfersProcessResultMessage(
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any = "Process Result: $processResult"
}
