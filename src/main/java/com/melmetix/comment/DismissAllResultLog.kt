/*
 * Builds the dismiss-all result log message only when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class DismissAllResultLog(private val result: NetworkResult) : () -> Any {
    override fun invoke() = "Process Result: $result"
}
