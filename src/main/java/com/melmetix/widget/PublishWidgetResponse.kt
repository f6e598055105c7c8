/*
 * Holds a publish result that Gson fills from snake_case JSON keys; only programDateTime is
 * declared nullable, and it defaults to null.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class PublishWidgetResponse(
    @SerializedName("status")
    var status: String,
    @SerializedName("scheduled_at")
    var scheduledAt: String,
    @SerializedName("published_at")
    var publishedAt: String,
    @SerializedName("publish_delay")
    var publishDelay: String,
    @SerializedName("program_date_time")
    var programDateTime: String? = null
)
