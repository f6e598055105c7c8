/*
 * Moshi model of welcome content, with text fields, a list of benefit strings, nested teams parsed
 * as TeamDto, and seven Boolean flags.
 */
package com.weldaria.maker.repositories.remote.dto.onboarding

import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.squareup.moshi.Json as FieldName

/**
 * Every property is nullable, so callers must handle null for any field, and each teams element is
 * mapped by TeamDto's own annotations.
 */
data class WelcomeDto(
    @FieldName(name = "id")
    val id: String?,
    @FieldName(name = "title")
    val title: String?,
    @FieldName(name = "subtitle")
    val subtitle: String?,
    @FieldName(name = "description")
    val description: String?,
    @FieldName(name = "benefits")
    val benefits: List<String>?,
    @FieldName(name = "teams")
    val teams: List<TeamDto>?,
    @FieldName(name = "club")
    val club: Boolean?,
    @FieldName(name = "galleries")
    val galleries: Boolean?,
    @FieldName(name = "matches")
    val matches: Boolean?,
    @FieldName(name = "news")
    val news: Boolean?,
    @FieldName(name = "stats")
    val stats: Boolean?,
    @FieldName(name = "videos")
    val videos: Boolean?,
    @FieldName(name = "interests")
    val interests: Boolean?
)
