/*
 * Builds, only when invoked, a text naming the empty-response class and the unpin network result's
 * string form.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult

private class UnPinNetworkResultMessage(val networkResult: NetworkResult<MelmeTixEmptyResponse>) :
    () -> String {
    override fun invoke(): String {
        return "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
}
