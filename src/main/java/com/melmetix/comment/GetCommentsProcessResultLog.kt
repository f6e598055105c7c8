/*
 * Holds a NetworkResult and returns a "Process Result" log string on invoke.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class GetCommentsProcessResultLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any = "Process Result: $networkResult"
}
