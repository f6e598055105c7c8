package com.melmetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * The application resource the SDK starts from (GET applications/{clientId}): the URLs it follows
 * and the realtime keys.
 */
data class SdkConfiguration(
    @SerializedName("client_id") val clientId: String = "",
    @SerializedName("profile_url") val profileUrl: String = "",
    @SerializedName("widget_detail_url_template") val widgetDetailUrlTemplate: String = "",
    @SerializedName("pubnub_subscribe_key") val pubNubKey: String? = null,
    @SerializedName("pubnub_publish_key") val pubnubPublishKey: String? = null,
    @SerializedName("pubnub_origin") val pubnubOrigin: String? = null,
    @SerializedName("pubnub_heartbeat_interval") val pubnubHeartbeatInterval: Int = 0,
    @SerializedName("pubnub_presence_timeout") val pubnubPresenceTimeout: Int = 0,
)
