/*
 * Holds a fixed log message for a missing chat room or room id.
 */
package com.melmetix.engagementsdk.chat

internal object ChatRoomNullLog : () -> Any {
    override fun invoke(): Any = "current chat room is null or id is null"
}
