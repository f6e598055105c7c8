/*
 * Wraps the chat view's message date-time formatting as a function value that takes a nullable
 * timestamp.
 */
package com.melmetix.engagementsdk.chat

internal class MessageDateTimeFormatter(val chatView: ChatView) : (Long?) -> String {

    override fun invoke(time: Long?): String {
        return chatView.formatMessageDateTime(time)
    }

}
