/*
 * Represents one competition decoded by Moshi, with each property bound to the JSON key in its
 * @Json annotation, nested ImageDto and GenderDto objects, and string lists for sponsors and
 * wscTags.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.squareup.moshi.Json

/**
 * Every property is nullable and has no default, so a missing or null key decodes to null instead
 * of failing, and callers must check each field before use.
 */
data class CompetitionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "gender") val gender: GenderDto?,
    @Json(name = "competitionMaster") val competitionMaster: String?,
    @Json(name = "main") val main: Boolean?,
    @Json(name = "enabledPeltaRel") val enabledPeltaRel: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "seoTitle") val seoTitle: String?,
    @Json(name = "seoDescription") val seoDescription: String?,
    @Json(name = "hasSponsors") val hasSponsors: Boolean?,
    @Json(name = "sponsors") val sponsors: List<String>?,
    @Json(name = "sponsorsColorFormat") val sponsorsColorFormat: String?,
    @Json(name = "layout") val layout: String?,
    @Json(name = "enabledLayout") val enabledLayout: Boolean?,
    @Json(name = "source") val source: String?,
    @Json(name = "wscTags") val wscTags: List<String>?
)
