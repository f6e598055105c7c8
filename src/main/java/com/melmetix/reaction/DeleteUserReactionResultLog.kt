/*
 * Supplies a log message with the given network result after a "Process Result:" prefix.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

internal class DeleteUserReactionResultLog(private val processResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
