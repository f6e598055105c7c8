/*
 * Wraps a message string as a no-argument function that returns it on every call.
 */
package com.melmetix.engagementsdk.chat

class DeleteMessageMessageLambda(private val message: String) : () -> Any? {
    override fun invoke(): Any? = message
}
