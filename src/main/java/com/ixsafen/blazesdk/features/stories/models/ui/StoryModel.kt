package com.ixsafen.blazesdk.features.stories.models.ui

import java.util.Date

/** A page of a story: one video or image shown for [duration] seconds. */
data class StoryPageModel(
    val id: String,
    val duration: Double,
    val isSkippable: Boolean,
    val mediaType: String,
    val mediaUrl: String?,
    val thumbnailUrl: String?,
    var isRead: Boolean,
)

/**
 * A story as widgets and the player show it. It is read once every page is read; [extraInfo]
 * holds the entities the app tagged it with.
 */
data class StoryModel(
    val id: String,
    val title: String,
    val description: String,
    val isLive: Boolean,
    val updateTime: Date,
    val thumbnailUrl: String?,
    val pages: List<StoryPageModel>,
    val extraInfo: Map<String, String>,
) {
    val isRead: Boolean
        get() = pages.isNotEmpty() && pages.all { it.isRead }
}
