package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import tq.k_2

/**
 * Every property is nullable, so consumers must handle null for each one, including the Boolean
 * flags and both lists. hasSponsors and sponsors are independent fields, and nothing here ties one
 * to the other.
 */
data class CompetitionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "category") val category: String?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "gender") val gender: GenderDto?,
    @k_2(name = "competitionMaster") val competitionMaster: String?,
    @k_2(name = "main") val main: Boolean?,
    @k_2(name = "enabledPeltaRel") val enabledPeltaRel: Boolean?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "seoTitle") val seoTitle: String?,
    @k_2(name = "seoDescription") val seoDescription: String?,
    @k_2(name = "hasSponsors") val hasSponsors: Boolean?,
    @k_2(name = "sponsors") val sponsors: List<String>?,
    @k_2(name = "sponsorsColorFormat") val sponsorsColorFormat: String?,
    @k_2(name = "layout") val layout: String?,
    @k_2(name = "enabledLayout") val enabledLayout: Boolean?,
    @k_2(name = "source") val source: String?,
    @k_2(name = "wscTags") val wscTags: List<String>?
)
