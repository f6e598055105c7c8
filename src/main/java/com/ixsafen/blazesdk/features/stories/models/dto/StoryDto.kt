package com.ixsafen.blazesdk.features.stories.models.dto

import com.ixsafen.blazesdk.features.shared.models.shared_models.BaseLayerDto
import com.ixsafen.blazesdk.features.shared.models.shared_models.ThumbnailDto
import java.util.Date

/** A story as the server sends it: its pages, thumbnails and the entities the app tagged it with. */
data class StoryDto(
    val id: String?,
    val title: String?,
    val description: String?,
    val isLive: Boolean?,
    val updateTime: Date?,
    val thumbnails: List<ThumbnailDto?>?,
    val pages: List<StoryPageDto?>?,
    val entities: Map<String?, String?>?,
)

data class StoryPageDto(
    val id: String?,
    val duration: Double?,
    val isSkippable: Boolean?,
    val thumbnail: ThumbnailDto?,
    val baseLayer: BaseLayerDto?,
    val updateTime: Date?,
)
