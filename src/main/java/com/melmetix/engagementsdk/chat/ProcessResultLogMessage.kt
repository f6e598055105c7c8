/*
 * Log-message lambda that builds its "Process Result" text only when invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

internal class ProcessResultLogMessage(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any = "Process Result: $networkResult"
}
