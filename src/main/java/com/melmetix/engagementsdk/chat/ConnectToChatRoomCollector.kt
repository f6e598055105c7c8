/*
 * Collects a Boolean flow to connect to a chat room. A true value passes a ConnectToChatRoomAction
 * for this room and scope to chatSession.safeCallBack, together with both callbacks. A false value
 * reports on the session's uiScope that the session is not idle.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.melmetix.common.ErrorDetails
import com.melmetix.common.ErrorSeverity
import kotlinx.coroutines.flow.FlowCollector

class ConnectToChatRoomCollector<T>(
    private val chatSession: ChatSession,
    private val callback: ((Unit?, String?) -> Unit)?,
    private val callbackWithSeverity: ((Unit?, ErrorDetails?) -> Unit)?,
    private val chatRoomId: String,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            chatSession.safeCallBack(
                callback,
                callbackWithSeverity,
                ConnectToChatRoomAction(chatSession,chatRoomId,scope)
            )
        } else {
            // Both callbacks get the same text, and the second also carries LOW severity. A null
            // callback is skipped by ?.invoke, so either one, or both, may be absent.
            chatSession.uiScope.launch {
                callback?.invoke(null,"Chat Session is not Idle")
                callbackWithSeverity?.invoke(null,ErrorDetails("Chat Session is not Idle",ErrorSeverity.LOW))
            }
        }
    }
}
