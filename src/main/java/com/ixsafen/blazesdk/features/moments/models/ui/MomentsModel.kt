package com.ixsafen.blazesdk.features.moments.models.ui

import java.util.Date

/** A moment as widgets and the player show it, with the user's viewed and liked state. */
data class MomentsModel(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val duration: Double,
    val updateTime: Date,
    val thumbnailUrl: String?,
    val mediaType: String,
    val mediaUrl: String?,
    val extraInfo: Map<String, String>,
    var likes: Int,
    var isLiked: Boolean,
    var isViewed: Boolean,
)
