package com.melmetix.realtime

/**
 * @param  subscriberKey - PubNub Subscriber Key
 * @param  authKey - PubNub Auth Key
 * @param origin - host url
 * @param uuid - Pubnub UUID
 */
data class RealTimeMessagingClientConfig(
    val subscriberKey: String,
    val authKey: String,
    val uuid: String,
    val publishKey: String? = null,
    val origin: String? = null,
    val pubnubHeartbeatInterval: Int,
    val pubnubPresenceTimeout: Int
)
