/*
 * Function object producing "Process Result: " plus the wrapped NetworkResult when invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

internal class UpdateUserQuestTaskResultLog (
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any = "Process Result: $processResult"
}
