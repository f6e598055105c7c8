/*
 * Builds a log message from the held NetworkResult on every invoke call.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

internal class StartUserQuestResultLog (
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any = "Process Result: $processResult"
}
