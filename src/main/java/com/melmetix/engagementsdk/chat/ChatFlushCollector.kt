/*
 * Handles each room id pushed on the session's flush flow. When the id differs from the view
 * model's current room, it flushes the model's messages and then sets the flow back to null.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ChatFlushCollector(val scope: CoroutineScope, val model: ChatViewModel, val session: MelmeTixChatSession) :
    FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "flush message: $value ,currentChatRoom : ${model.currentChatRoom?.id}" }
        // A null value means nothing is pending, so the collector only logs it.
        value?.let { newChatRoomId ->
            if (model.currentChatRoom?.id != newChatRoomId) {
                model.flushMessages()
                // clear events, Only when this is handled as above
                (session as ChatSession).flushMessagesFlow.value = null
            }
        }
    }
}
