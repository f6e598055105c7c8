/*
 * Log-message lambda reporting an unsupported chat event, formatted only when invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType

internal class UnsupportedChatEventMessage(private val event: PubnubChatEventType) : () -> Any {
    override fun invoke(): Any = "Event: $event not supported"
}
