/*
 * Wraps a network result in a deferred function that yields a "Process Result" log message with
 * its string form.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

private class GetCommentRepliesCountResultLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Process Result: $networkResult"
}
