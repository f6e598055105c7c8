/*
 * Formats, only when invoked, the unpin process result's string form after a fixed label.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult

private class UnPinProcessResultMessage(val result: NetworkResult<MelmeTixEmptyResponse>) :
    () -> String {
    override fun invoke(): String {
        return "Process Result: ${result}"
    }
}
