/*
 * Function object returning the same fixed message string on every call.
 */
package com.melmetix.engagementsdk.chat

internal object MissingReactionIdsMessage : () -> Any {
    override fun invoke(): Any {
        return "Both User Reaction Id and PubnubActionToken are null"
    }
}
