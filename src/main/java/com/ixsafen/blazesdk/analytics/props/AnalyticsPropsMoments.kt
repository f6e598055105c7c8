package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

/** A moments player event: the moment, its place in the playlist and how the viewer moved. */
data class AnalyticsPropsMoments(
    val playerId: String? = null,
    val momentsId: String? = null,
    val momentsTitle: String? = null,
    val position: Int? = null,
    val momentsNavigation: EventNavigationType? = null,
    val navigationDirection: EventNavigationDirection? = null,
    val momentsExitTrigger: EventExitTrigger? = null,
    val momentsStartTrigger: EventStartTrigger? = null,
    val duration: Double? = null,
    val index: Int? = null,
    val repeatTriggerMethod: PlaybackActionMethod? = null,
    val audioState: AudioState? = null,
    val itemsCount: Int? = null,
    val metadata: Map<String, String>? = null,
)
