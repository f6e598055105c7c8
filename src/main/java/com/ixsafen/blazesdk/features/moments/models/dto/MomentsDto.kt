package com.ixsafen.blazesdk.features.moments.models.dto

import com.ixsafen.blazesdk.features.shared.models.shared_models.BaseLayerDto
import com.ixsafen.blazesdk.features.shared.models.shared_models.ThumbnailDto
import java.util.Date

/** A moment as the server sends it: one short video or image with its title and like count. */
data class MomentsDto(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val duration: Double?,
    val updateTime: Date?,
    val thumbnails: List<ThumbnailDto?>?,
    val baseLayer: BaseLayerDto?,
    val likes: Int?,
    val entities: Map<String?, String?>?,
)
