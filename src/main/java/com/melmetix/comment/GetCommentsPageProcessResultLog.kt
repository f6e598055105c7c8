/*
 * Wraps a NetworkResult so invoke yields a "Process Result" log line.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class GetCommentsPageProcessResultLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any = "Process Result: $networkResult"
}
