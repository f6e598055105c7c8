/*
 * Holds one preset object read from JSON by Moshi: each constructor property is bound to a JSON
 * key through its @Json name, and each customCollection entry is read as a nested
 * CustomCollectionCTADto.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto
import com.squareup.moshi.Json

/**
 * Every property is nullable, so a JSON null under any key is accepted without failing the parse.
 * The key tags lands in tagList, the only property whose name differs from its key. As a data
 * class, two presets are equal only when all twenty-five fields match.
 */
data class PresetDto(
    @Json(name = "id") val id: String?,
    @Json(name = "limit") val limit: Long?,
    @Json(name = "category") val category: String?,
    @Json(name = "collection") val collection: List<String>?,
    @Json(name = "tags") val tagList: List<String>?,
    @Json(name = "source") val source: String?,
    @Json(name = "order") val order: String?,
    @Json(name = "latest") val latest: Boolean?,
    @Json(name = "customCollection") val customCollection: List<CustomCollectionCTADto>?,
    @Json(name = "path") val path: String?,
    @Json(name = "format") val format: String?,
    @Json(name = "origin") val origin: String?,
    @Json(name = "team") val team: String?,
    @Json(name = "competition") val competition: String?,
    @Json(name = "teamFilter") val teamFilter: Boolean?,
    @Json(name = "positionFilter") val positionFilter: Boolean?,
    @Json(name = "searcherFilter") val searcherFilter: Boolean?,
    @Json(name = "nationalityFilter") val nationalityFilter: Boolean?,
    @Json(name = "rankings") val rankings: List<String>?,
    @Json(name = "edition") val edition: String?,
    @Json(name = "round") val round: String?,
    @Json(name = "group") val group: String?,
    @Json(name = "eventTypes") val eventTypes: List<String>?,
    @Json(name = "typology") val typology: String?,
    @Json(name = "teams") val teams: List<String>?

)
