/*
 * A single no-argument function object that always returns fixed text saying the chat room message
 * URL is null.
 */
package com.melmetix.engagementsdk.chat

object DeleteMessageNullUrlLambda : () -> Any? {
    override fun invoke(): Any? = "Chat Room message Url is Null"
}
