/*
 * Wraps an ErrorDetails, which may be null, as a no-argument function that returns it unchanged.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.ErrorDetails

class ConnectToChatRoomErrorLambda(private val error: ErrorDetails?) : () -> Any? {
    override fun invoke(): Any? = error
}
