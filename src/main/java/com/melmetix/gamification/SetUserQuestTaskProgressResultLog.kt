/*
 * Wraps a NetworkResult as a lambda that yields its string description when invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

internal class SetUserQuestTaskProgressResultLog (
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any = "Process Result: $processResult"
}
