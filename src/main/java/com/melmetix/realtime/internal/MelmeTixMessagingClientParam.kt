/*
 * Immutable pair of a chat-room events URL and an integer API polling interval.
 */
package com.melmetix.realtime.internal

internal data class MelmeTixMessagingClientParam(
    val chatRoomEventsUrl: String,
    val apiPollingInterval: Int)
