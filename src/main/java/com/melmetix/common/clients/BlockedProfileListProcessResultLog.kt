/*
 * Log message supplier rendering a blocked-profile list network result when invoked.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class BlockedProfileListProcessResultLog(private val processResult: NetworkResult) : () -> Any {
    override fun invoke() = "Process Result: $processResult"
}
