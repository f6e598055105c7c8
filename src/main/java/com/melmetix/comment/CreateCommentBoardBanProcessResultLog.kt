/*
 * Wraps a network result in a callable that returns its labelled text when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class CreateCommentBoardBanProcessResultLog(val result: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $result"
    }
}
