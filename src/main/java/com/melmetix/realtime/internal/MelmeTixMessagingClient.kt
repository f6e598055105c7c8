/*
 * Polls a chat-room events endpoint on a fixed interval and emits each result as a
 * RealTimeClientMessage on a shared hot flow. Each round reads the current room id, builds a
 * since-query or follows a paging URL, parses the body with Gson into a PaginationResponse and
 * sends one message per result. The nextEventUrl and sinceMillis fields carry the cursor between
 * rounds and, because they live on the instance, survive retries and resubscription. The other
 * interface members do nothing or emit nothing.
 */
package com.melmetix.realtime.internal

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.isoDateTimeFormat
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import java.util.ArrayList
import java.util.Calendar

@OptIn(ExperimentalCoroutinesApi::class)
internal class MelmeTixMessagingClient(
    private val melmeTixMessagingClientParam: MelmeTixMessagingClientParam,
    private val networkApiClient: NetworkApiClient,
    private val chatRoomId: StateFlow<String?>,
    scope: CoroutineScope
) : RealTimeMessagingClient {

    /**
     * With WhileSubscribed and no replay, polling starts with the first collector, is cancelled
     * after the last one leaves, and late collectors get only messages sent after they join.
     */
    override val messageClientFlow: Flow<RealTimeClientMessage> =
        channelFlow {
            log(ProducerScope::class.java, LogLevel.Debug) { "melmetix messsaing run ,looping:${melmeTixMessagingClientParam.apiPollingInterval}" }
            // Runs until the channel is closed for sending; cancellation instead ends it at a
            // suspension point.
            while (!isClosedForSend) {
                val roomId = chatRoomId.value
                if (roomId == null) {
                    log(ProducerScope::class.java, LogLevel.Error) { "Trying to fetch events but no active chatRoom found" }
                    // apiPollingInterval is in seconds, so a value of 5 waits 5000 ms.
                    delay(melmeTixMessagingClientParam.apiPollingInterval * 1000L)
                    continue
                }
                val qm: MutableList<Pair<String, String>> = mutableListOf()
                // Taken before the request: a first round at T1 asks since T1, the second at T2
                // asks since T1 again, and the third asks since T2.
                val queryMillis: Long = Calendar.getInstance().timeInMillis
                // Without a paging URL, polling starts from the previous round's query time, or the
                // current UTC time on the first round. A paging URL is used as is, with no added parameters.
                if (nextEventUrl == null) {
                    val t: Long = sinceMillis ?: queryMillis
                    qm.add(Pair("chat_room_id", roomId))
                    // Converted through a UTC LocalDateTime, so the timestamp is in UTC whatever
                    // the device zone.
                    qm.add(Pair("since", isoDateTimeFormat(Instant.fromEpochMilliseconds(t).toLocalDateTime(TimeZone.of("UTC")))))
                }
                val url = if (nextEventUrl == null) {
                    melmeTixMessagingClientParam.chatRoomEventsUrl
                } else {
                    nextEventUrl
                }
                // A null URL makes the assertion throw, which retry handles like any other
                // failure.
                val result = networkApiClient.get(url!!, queryParameters = qm)
                log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
                val melmeTixContentEventResponse: PaginationResponse<JsonObject> =
                    withContext(Dispatchers.IO) {
                        log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $result " }
                        when (result) {
                            is NetworkResult.Success -> {
                                // An empty body is parsed as "{}" because Gson returns null for
                                // empty input.
                                gson.fromJson(if (result.data.isEmpty()) "{}" else result.data, object : TypeToken<PaginationResponse<JsonObject>>() {}.type)
                            }

                            is NetworkResult.Error -> {
                                // Any error is thrown and ends this round; retry below prints it
                                // and polls again after one interval.
                                when (result) {
                                    is NetworkResult.Error.HttpError -> {
                                        throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                                    }

                                    is NetworkResult.Error.NetworkError -> {
                                        throw result.exception
                                    }

                                    is NetworkResult.Error.UnknownError -> {
                                        throw result.exception
                                    }
                                }
                            }
                            else -> {
                                // Covers any NetworkResult that is neither Success nor Error.
                                throw MelmeTixException("Unknown Error has occurred")
                            }
                        }
                    }

                // The next page URL is stored before emitting. When it is null, the following
                // round starts from the time of this round's query.
                sinceMillis = queryMillis
                nextEventUrl = melmeTixContentEventResponse.next

                // All results are mapped before any is sent, so a missing payload, message_event
                // or category throws before this page emits anything, after the cursor fields have
                // already advanced.
                val receivedMessages = ArrayList<RealTimeClientMessage>(melmeTixContentEventResponse.results.size)
                melmeTixContentEventResponse.results.forEach { data ->
                    val payload = data.asMap()["payload"] as JsonObject
                    val messageEvent = payload["message_event"].asString
                    // A JSON null and an absent key both give 0, a numeric 170 gives 170, and a
                    // non-numeric string makes asLong throw.
                    val timetoken: Long = when (val token = payload.get("pubnub_timetoken")) {
                        JsonNull.INSTANCE -> {
                            0
                        }

                        null -> {
                            0
                        }

                        else -> {
                            token.asLong
                        }
                    }
                    // The category is read from the outer result object, not the payload, and the
                    // last field is always an empty string.
                    receivedMessages.add(
                        RealTimeClientMessage(
                            messageEvent,
                            payload,
                            timetoken,
                            data.get("category").asString,
                            ""
                        )
                    )
                }
                receivedMessages.forEach { message ->
                    send(message)
                }
                // A round lasts the request time plus any suspended sends plus this interval.
                delay(melmeTixMessagingClientParam.apiPollingInterval * 1000L)
            } // loop
            log(ProducerScope::class.java, LogLevel.Debug) { "melmetix messsaing stops" }
        }
            .retry { err ->
                err.printStackTrace()
                // Every exception is retried after one interval by re-running the channelFlow
                // body, with the cursor fields kept as they were left.
                delay(melmeTixMessagingClientParam.apiPollingInterval * 1000L)
                true
            }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    private var nextEventUrl: String? = null

    /**
     * Null until the first page is parsed; after that it holds the last parsed round's request
     * time in epoch milliseconds.
     */
    private var sinceMillis: Long? = null

    /**
     * Lifecycle and subscription calls have no effect; polling depends only on messageClientFlow
     * having collectors.
     */
    override fun stop() {
    }

    override fun start() {
    }

    override fun destroy() {
    }

    override fun unsubscribeAll() {
    }

    override fun unsubscribe(channels: List<String>) {
    }

    override fun subscribe(channels: List<String>) {
    }

    /**
     * Completes at once without emitting.
     */
    override val messageActionFlow: Flow<RealTimeClientMessage> = emptyArray<RealTimeClientMessage>().asFlow()

    override suspend fun removeMessageAction(channel: String, messageTimeToken: Long, pubnubActionToken: Long) {
    }
}
