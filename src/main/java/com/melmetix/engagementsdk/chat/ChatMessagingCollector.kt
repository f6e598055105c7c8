/*
 * Builds the chat id pipeline by wrapping the client's message flow in four stages: filter, map to
 * (event type, id), drop empty ids, map to id. The resulting ids are collected into a
 * ChatMessagingSubscriber for the session.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

internal class ChatMessagingCollector(private val client: RealTimeMessagingClient, private val session: ChatSession) {
	
	suspend fun collect() {
		val messagingClient = this.client
		
		val messageClientFlow = messagingClient.messageClientFlow
		
		val filteredMessages = ChatMessagingFilterOne(messageClientFlow)
		
		val eventsWithIds = ChatMessagingMapOne(filteredMessages)
		
		val eventsWithNonEmptyIds = ChatMessagingFilterTwo(eventsWithIds)
		
		val ids = ChatMessagingMapTwo(eventsWithNonEmptyIds)
		
		val subscriber = ChatMessagingSubscriber(session)
		
		// Nothing upstream runs until this call, which suspends for as long as the message flow
		// keeps emitting.
		ids.collect(subscriber)
	}
}
