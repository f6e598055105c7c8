/*
 * Function object returning the wrapped exception itself, not its message text.
 */
package com.melmetix.engagementsdk.chat

internal class StartPublishingExceptionMessage(private val e: Exception) : () -> Any {
    override fun invoke(): Any {
        return e
    }
}
