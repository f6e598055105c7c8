/*
 * Interest flags keyed by id, with one nullable Boolean per content area.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

/**
 * Each flag can be true, false or null, so callers must decide how to treat null compared with
 * false.
 */
data class InterestsDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "news")
    val news: Boolean?,
    @Json(name = "videos")
    val videos: Boolean?,
    @Json(name = "galleries")
    val galleries: Boolean?,
    @Json(name = "matches")
    val matches: Boolean?,
    @Json(name = "stats")
    val stats: Boolean?,
    @Json(name = "club")
    val club: Boolean?
)
