package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * Each flag is a nullable Boolean, so null is distinct from false and callers must pick a default.
 */
data class InterestsDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "news")
    val news: Boolean?,
    @k_2(name = "videos")
    val videos: Boolean?,
    @k_2(name = "galleries")
    val galleries: Boolean?,
    @k_2(name = "matches")
    val matches: Boolean?,
    @k_2(name = "stats")
    val stats: Boolean?,
    @k_2(name = "club")
    val club: Boolean?
)
