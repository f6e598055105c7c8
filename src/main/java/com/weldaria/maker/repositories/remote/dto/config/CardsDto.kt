/*
 * Groups seven optional card sections, each a nested DTO that Moshi builds from the JSON key of
 * the same name, so any section may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class CardsDto(
    @Json(name = "gallery") val gallery: GalleryDto?,
    @Json(name = "match") val match: MatchDto?,
    @Json(name = "news") val news: NewsDto?,
    @Json(name = "player") val player: PlayerDto?,
    @Json(name = "playerList") val playerList: PlayerListDto?,
    @Json(name = "store") val store: StoreDto?,
    @Json(name = "video") val video: VideoDto?
)
