/*
 * Builds a lazily evaluated debug-log message that prefixes the given network result with "Process
 * Result".
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class InvitationsProcessResultLog(
    private val networkResult: NetworkResult
) : (() -> Any) {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }

}
