/*
 * Supplies a fixed log message, produced on invocation, for a missing message id.
 */
package com.melmetix.engagementsdk.chat

internal object ChatSessionProxyMessageIdNullLog : () -> String {
    override fun invoke() =
        "Message id is null"
}
