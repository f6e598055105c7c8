/*
 * Function object whose invocation formats the given NetworkResult as a process-result string.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class StartPublishingResultLog(private val processResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
