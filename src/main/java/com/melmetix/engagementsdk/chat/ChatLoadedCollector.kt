/*
 * Clears the model's loaded flag when a non-null room id differs from the current room. Null ids
 * are ignored.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ChatLoadedCollector(val model: ChatViewModel) :
    FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let { newChatRoomId ->
            if (model.currentChatRoom?.id != newChatRoomId)
                model.chatLoaded = false
        }
    }

}
