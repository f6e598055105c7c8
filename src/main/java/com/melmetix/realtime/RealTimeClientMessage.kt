package com.melmetix.realtime

import com.google.gson.JsonObject
import com.melmetix.serialization.extractStringOrEmpty
import com.melmetix.utils.parseISODateTime

/**
 * Data Class passed in the Flow of MessageClient
 * @param  payload - actual payload/message
 * @param  timeToken - time token of the message
 * @param  channel - [channel] the message was received on
 */
data class RealTimeClientMessage(
    var event: String,
    val payload: JsonObject,
    val timeToken: Long,
    val category: String?,
    val channel: String,
    val priority: Int = 0
) {
    /**
     * @param  id - unique id for message
     */
    val id: String?
        get() = payload["id"]?.takeUnless { it.isJsonNull }?.asString

    /**
     * @param  programDateTime - PDT for the message , not the same as TimeToken
     */
    val programDateTime: Long
        get() = payload.extractStringOrEmpty("program_date_time").parseISODateTime()?.toInstant()?.toEpochMilli() ?: 0L
}
