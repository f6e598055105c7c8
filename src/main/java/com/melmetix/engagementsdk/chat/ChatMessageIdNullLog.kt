/*
 * Holds a fixed log message as a no-argument function that returns the text.
 */
package com.melmetix.engagementsdk.chat

internal object ChatMessageIdNullLog : () -> Any {
    override fun invoke(): Any = "chat message id is null"
}
