package com.weldaria.maker.repositories.remote.dto.search

import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchInfoDto
import tq.k_2

/**
 * Every section is nullable, so a search result can lack news, galleries, players or videos. Code
 * reading this must handle each one being null on its own.
 */
data class SearchDto(
    @k_2(name = "news") val news: NewsSearchInfoDto?,
    @k_2(name = "galleries") val galleries: GalleriesSearchInfoDto?,
    @k_2(name = "players") val players: PlayersSearchInfoDto?,
    @k_2(name = "videos") val videos: VideosSearchInfoDto?,
)
