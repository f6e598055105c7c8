package com.ixsafen.blazesdk.features.shared.models.shared_models

/** One rendition of an image or video: its address and, for videos, bit rate and size. */
data class RenditionsDto(
    val url: String?,
    val bitRate: Int? = null,
    val fileSize: Long? = null,
)

/** A thumbnail of a story, page or moment; [type] names its shape (e.g. "SquareIcon"). */
data class ThumbnailDto(
    val type: String?,
    val renditions: List<RenditionsDto?>?,
)

/** The media a page or moment plays: [type] is "Video" or "Image". */
data class BaseLayerDto(
    val type: String?,
    val content: BaseLayerContentDto?,
)

data class BaseLayerContentDto(
    val renditions: List<RenditionsDto?>?,
)
