package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

/** A story player event: the story, its page and how the viewer moved through it. */
data class AnalyticsPropsStory(
    val containerId: String? = null,
    val containerName: String? = null,
    val containerUUID: String? = null,
    val itemId: String? = null,
    val index: Int? = null,
    val displayIndex: Int? = null,
    val navigationType: EventNavigationType? = null,
    val navigationDirection: EventNavigationDirection? = null,
    val eventStartTrigger: EventStartTrigger? = null,
    val eventEndState: EventExitTrigger? = null,
    val watchTime: Double? = null,
    val totalDuration: Int? = null,
    val playbackActionMethod: PlaybackActionMethod? = null,
    val audioState: AudioState? = null,
    val customProperties: Map<String, String>? = null,
)
