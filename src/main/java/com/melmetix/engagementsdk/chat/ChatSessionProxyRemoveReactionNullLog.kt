/*
 * Supplies a fixed log message for when neither a message id nor a message time token is present.
 */
package com.melmetix.engagementsdk.chat

internal object ChatSessionProxyRemoveReactionNullLog : () -> String {
    override fun invoke() = "Both message id and message time token are Null"
}
