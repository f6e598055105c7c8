/*
 * Holds one search response read with Moshi, split into news, galleries, players and videos
 * results.
 */
package com.weldaria.maker.repositories.remote.dto.search

import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchInfoDto
import com.squareup.moshi.Json

/**
 * Every section is nullable, so callers must handle any of the four being null.
 */
data class SearchDto(
    @Json(name = "news") val news: NewsSearchInfoDto?,
    @Json(name = "galleries") val galleries: GalleriesSearchInfoDto?,
    @Json(name = "players") val players: PlayersSearchInfoDto?,
    @Json(name = "videos") val videos: VideosSearchInfoDto?,
)
