/*
 * Supplies the wrapped exception's message, which may be null, on demand.
 */
package com.melmetix.engagementsdk.chat

private class PubNubClientErrorMessage(val exception: Exception) : () -> String? {
    override fun invoke(): String? {
        return exception.message
    }
}
