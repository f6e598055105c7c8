/*
 * Builds a debug log message from a network result when invoked as a function.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class UnBlockProfileResultLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any = "Process Result: $networkResult"
}
