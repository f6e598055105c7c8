package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto
import tq.k_2

/**
 * Every field is nullable with no default, so each reader must handle null, including the Boolean
 * filter flags, which are three-state (true, false, null). Property names can differ from
 * annotated names (tagList uses "tags"), so renaming a property must leave the annotation string
 * unchanged.
 */
data class PresetDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "limit") val limit: Long?,
    @k_2(name = "category") val category: String?,
    @k_2(name = "collection") val collection: List<String>?,
    @k_2(name = "tags") val tagList: List<String>?,
    @k_2(name = "source") val source: String?,
    @k_2(name = "order") val order: String?,
    @k_2(name = "latest") val latest: Boolean?,
    @k_2(name = "customCollection") val customCollection: List<CustomCollectionCTADto>?,
    @k_2(name = "path") val path: String?,
    @k_2(name = "format") val format: String?,
    @k_2(name = "origin") val origin: String?,
    @k_2(name = "team") val team: String?,
    @k_2(name = "competition") val competition: String?,
    @k_2(name = "teamFilter") val teamFilter: Boolean?,
    @k_2(name = "positionFilter") val positionFilter: Boolean?,
    @k_2(name = "searcherFilter") val searcherFilter: Boolean?,
    @k_2(name = "nationalityFilter") val nationalityFilter: Boolean?,
    @k_2(name = "rankings") val rankings: List<String>?,
    @k_2(name = "edition") val edition: String?,
    @k_2(name = "round") val round: String?,
    @k_2(name = "group") val group: String?,
    @k_2(name = "eventTypes") val eventTypes: List<String>?,
    @k_2(name = "typology") val typology: String?,
    @k_2(name = "teams") val teams: List<String>?

)
