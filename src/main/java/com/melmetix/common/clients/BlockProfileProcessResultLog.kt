/*
 * Log message supplier that renders the wrapped network result when invoked.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class BlockProfileProcessResultLog(private val processResult: NetworkResult) : () -> Any {
    override fun invoke() = "Process Result: $processResult"
}
