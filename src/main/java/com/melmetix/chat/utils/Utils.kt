package com.melmetix.chat.utils

private val encodeMap = hashMapOf("&amp;" to "&", "&lt;" to "<", "&gt;" to ">", "&quot;" to "\"", "&#47;" to "/")

// Replaces HTML entity escapes in the message with the characters they stand for.
public fun String.decodeTextMessage(): String {
    var message = this
    encodeMap.forEach { (currentValue, replacement) ->
        message = message.replace(currentValue, replacement, false)
    }
    return message
}
