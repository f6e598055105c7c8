/*
 * Wraps a Unit value as a no-argument function that returns its string form.
 */
package com.melmetix.engagementsdk.chat

class ConnectToChatRoomUnitLambda(private val unit: Unit) : () -> Any? {
    override fun invoke(): Any? = unit.toString()
}
