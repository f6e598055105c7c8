/*
 * Lazily builds a chat event log line by putting a fixed prefix before the stored message.
 */
package com.melmetix.engagementsdk.chat

internal class ChatEventLogMessage(val message: String) : () -> String {

    override fun invoke(): String {
        return "Chat event flow : $message"
    }

}
