/*
 * Builds the debug log text for a network result, only when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class EditCommentResultLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any = "Process Result: $networkResult"
}
