/*
 * Maps the detailed player JSON payload onto a Kotlin data class via Moshi, with nested DTOs for
 * gender, nationality, image, preferred foot, squads and per-competition stats. Every property is
 * nullable, so a JSON null fills that field with null rather than failing, and callers must
 * null-check before use. Each @JsonName key matches its property name, so renaming a Kotlin
 * property leaves the wire key unchanged.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsCompetitionDto

import com.squareup.moshi.Json as JsonName

/**
 * In stats and wscTags both the list and its elements are nullable, so callers must check each
 * entry as well as the list. Squads reuse the PlayerDto shape.
 */
data class DetailPlayerDto(
    @JsonName(name = "gender")
    val gender: GenderDto?,
    @JsonName(name = "nationality")
    val nationality: NationalityDto?,
    @JsonName(name = "squads")
    val squads: List<PlayerDto>?,
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "nickname")
    val nickname: String?,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "slug")
    val slug: String?,
    @JsonName(name = "career")
    val career: String?,
    @JsonName(name = "debut")
    val debut: String?,
    @JsonName(name = "birthDate")
    val birthDate: String?,
    @JsonName(name = "birthPlace")
    val birthPlace: String?,
    @JsonName(name = "image")
    val image: ImageDto?,
    @JsonName(name = "weight")
    val weight: Float?,
    @JsonName(name = "height")
    val height: Float?,
    @JsonName(name = "preferredFoot")
    val preferredFoot: PreferredFootDto?,
    @JsonName(name = "facebookUrl")
    val facebookUrl: String?,
    @JsonName(name = "instagramUrl")
    val instagramUrl: String?,
    @JsonName(name = "twitterUrl")
    val twitterUrl: String?,
    @JsonName(name = "websiteUrl")
    val websiteUrl: String?,
    @JsonName(name = "storeUrl")
    val storeUrl: String?,
    @JsonName(name = "international")
    val international: Boolean?,
    @JsonName(name = "community")
    val community: Boolean?,
    @JsonName(name = "stats")
    val stats : List<StatsCompetitionDto?>?,
    @JsonName(name = "wscTags")
    val wscTags: List<String?>?
)
