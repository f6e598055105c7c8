/*
 * Reacts to a boolean signal by either requesting the active room's message count for a time
 * window or reporting an error through the callback. A true value asks the current chat room for
 * its count between startTimestamp and now, with the request run inside session.safeCallBack; a
 * false value skips the request entirely.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.processResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.isoDateTimeFormat
import com.melmetix.utils.log
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class ChatSessionMessageCountCollector(
    private val session: ChatSession,
    private val callback: (Long?, String?) -> Unit,
    private val scope: CoroutineScope,
    private val startTimestamp: Long
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (value) {
            true -> {
                session.safeCallBack(callback) {
                    // Throws inside the block passed to safeCallBack when no room is current, so
                    // no request is sent.
                    val room =
                        session.currentChatRoomFlow.value ?: throw MelmeTixException("No Active Chat Room")
                    // Both bounds are converted in UTC; the window runs from startTimestamp in
                    // epoch milliseconds to the moment this value arrives, so a later true
                    // emission asks for a wider window.
                    val startDate = Instant.fromEpochMilliseconds(startTimestamp)
                        .toLocalDateTime(TimeZone.of("UTC")).isoDateTimeFormat()
                    val endDate = Instant.fromEpochMilliseconds(Calendar.getInstance().timeInMillis)
                        .toLocalDateTime(TimeZone.of("UTC")).isoDateTimeFormat()
                    session.networkApiClient.get(
                        room.chatroomMessagesCountUrl,
                        it.first.accessToken,
                        listOf(
                            "since" to startDate,
                            "until" to endDate
                        )
                    ).processResult()
                }
            }
            else -> {
                log(CoroutineScope::class.java, LogLevel.Error) { "Chat Session not Idle" }
                // The error callback is launched on the session's UI scope rather than called
                // directly from the collecting coroutine.
                session.uiScope.launch {
                    callback(null, "Chat Session not Idle")
                }
            }
        }
    }
}
