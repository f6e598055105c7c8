package com.weldaria.maker.repositories.remote.dto.banner

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * A banner of the msLayout service: where it links to, for which device and audience, when it
 * shows, and one image per format (e.g. "320x50"). Every field is nullable.
 */
data class BannerDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "target")
    val target: String?,
    @Json(name = "device")
    val device: String?,
    @Json(name = "formats")
    val formats: List<BannerFormatDto?>?,
    @Json(name = "startDateTime")
    val startDateTime: String?,
    @Json(name = "endDateTime")
    val endDateTime: String?,
    @Json(name = "audienceRestriction")
    val audienceRestriction: String?
)

data class BannerFormatDto(
    @Json(name = "format")
    val format: String?,
    @Json(name = "image")
    val image: ImageDto?
)
