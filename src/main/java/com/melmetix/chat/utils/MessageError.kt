/*
 * Internal single-value enum naming a message publish error kind.
 */
package com.melmetix.chat.utils

internal enum class MessageError {
    DENIED_MESSAGE_PUBLISH
}
