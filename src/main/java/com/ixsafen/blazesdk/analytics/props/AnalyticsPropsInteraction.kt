package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

/** An event of an interaction (poll, quiz) shown on a story page or a moment. */
data class AnalyticsPropsInteraction(
    val eventStartTrigger: String? = null,
    val eventLogicalContentType: ContentType? = null,
    val contentNumber: String? = null,
    val appTemplate: String? = null,
    val renderTemplate: String? = null,
    val itemId: String? = null,
    val itemName: String? = null,
    val campaignId: String? = null,
    val audioId: String? = null,
    val eventStartPlaybackActionMethod: PlaybackActionMethod? = null,
    val eventAudioStatus: AudioState? = null,
    val metadata: Map<String?, String?>? = null,
)
