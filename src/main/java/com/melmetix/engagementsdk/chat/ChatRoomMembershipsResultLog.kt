/*
 * Wraps a network result as a no-argument function that builds its log message text.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class ChatRoomMembershipsResultLog(private val result: NetworkResult) : () -> Any? {
    override fun invoke(): Any? {
        return "Process Result: $result"
    }
}
