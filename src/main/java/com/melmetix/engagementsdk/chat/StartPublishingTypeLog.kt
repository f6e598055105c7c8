/*
 * Function object whose invocation builds a string naming the PubnubChatMessage class together
 * with the given NetworkResult.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.network.NetworkResult

class StartPublishingTypeLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Type: ${PubnubChatMessage::class} , network Result: $networkResult "
    }
}
