package com.ixsafen.blazesdk.analytics

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An analytics event queued for the SDK's audit service: [request] is the event as JSON. */
@Keep
@Entity(tableName = "analytics_track")
data class AnalyticsTrackLocal(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val request: String?,
    val response: String?,
    @ColumnInfo(name = "type")
    val eventType: String?,
)

/** An analytics event recorded while the user asked not to be tracked (its user made anonymous). */
@Keep
@Entity(tableName = "analytics_do_not_track")
data class AnalyticsDoNotTrackLocal(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val request: String?,
    val response: String?,
    @ColumnInfo(name = "type")
    val eventType: String?,
)
