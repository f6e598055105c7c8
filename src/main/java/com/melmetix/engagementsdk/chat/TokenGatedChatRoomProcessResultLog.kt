/*
 * Lazy log-message supplier that formats a network result as "Process Result: …" only when it is
 * invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

class TokenGatedChatRoomProcessResultLog(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke() = "Process Result: ${this.networkResult}"
}
