/*
 * Terminal collector for parsed pin events that calls the session's message listener. A pinned
 * event hands over the whole PinMessageInfo, while an unpinned event passes only its id.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageEventCollector(
    val chatSession: ChatSession
) : FlowCollector<Pair<PubnubChatEventType, PinMessageInfo>> {
    override suspend fun emit(value: Pair<PubnubChatEventType, PinMessageInfo>) {
        val (messageEvent, pinData) = value
        // Any other event type is ignored. In the pin pipeline, the type filter upstream already
        // limits input to these two types.
        when (messageEvent) {
            PubnubChatEventType.MESSAGE_PINNED -> {
                chatSession.proxyMsgListener.onPinMessage(pinData)
            }
            PubnubChatEventType.MESSAGE_UNPINNED -> {
                chatSession.proxyMsgListener.onUnPinMessage(pinData.id)
            }
            else -> {
            }
        }
    }
}
