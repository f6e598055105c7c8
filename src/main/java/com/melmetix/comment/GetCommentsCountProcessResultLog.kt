/*
 * Builds a lazy "Process Result" log message from a wrapped NetworkResult.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class GetCommentsCountProcessResultLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any = "Process Result: $networkResult"
}
