/*
 * Supplies text built on each call: "Process Result: " followed by the held network result.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

internal class DeleteCurrentProfileProcessResult(private val result: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Process Result: $result"
    }
}
