/*
 * Function object that builds a log line describing a network result when invoked.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

internal class UpdateReactionSpaceProcessResultLog(private val networkResult: NetworkResult) : () -> Any? {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
