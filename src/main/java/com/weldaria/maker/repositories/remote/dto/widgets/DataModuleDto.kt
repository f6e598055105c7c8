/*
 * Holds the raw payload of one widget data module as parsed from JSON by Moshi, with each property
 * bound through the aliased Json annotation to a key spelled exactly like the property name. Every
 * property is nullable, so one shape can carry the fields of many widget kinds (text, schedule,
 * media, form inputs, response limits, collections, audio, linked pages, player and team pairs),
 * and any field a given widget lacks stays null. The class only stores data; it has no logic.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.form.FormDto
import com.weldaria.maker.repositories.remote.dto.navigation.DataCollectionDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.squareup.moshi.Json as JsonName

/**
 * Values are kept as sent, with no parsing or checks: startAt and endAt stay strings, and
 * maxResponsesReached is a flag from the payload rather than a count compared with maxResponses
 * here. A null list (inputs, collection) stays separate from an empty one, so callers must handle
 * both. player/player2 and team/team2 hold two entries side by side. As a data class, equality and
 * copy cover every property.
 */
data class DataModuleDto (
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "subtitle") val subtitle: String?,
    @JsonName(name = "message") val message: String?,
    @JsonName(name = "notificationEmail") val notificationEmail: String?,
    @JsonName(name = "textButton") val textButton: String?,
    @JsonName(name = "startAt") val startAt: String?,
    @JsonName(name = "endAt") val endAt: String?,
    @JsonName(name = "excerpt") val excerpt: String?,
    @JsonName(name = "slug") val slug: String?,
    @JsonName(name = "code") val code: String?,
    @JsonName(name = "source") val source: String?,
    @JsonName(name = "isStreaming") val isStreaming: Boolean?,
    @JsonName(name = "alt") val alt: String?,
    @JsonName(name = "url") val url: String?,
    @JsonName(name = "height") val height: Int?,
    @JsonName(name = "width") val width: Int?,
    @JsonName(name = "thumbnails") val thumbnails: ThumbnailsDto?,
    @JsonName(name = "image") val image: ImageDto?,
    @JsonName(name = "imageBackground") val imageBackground: ImageDto?,
    @JsonName(name = "inputs") val inputs: List<FormDto>?,
    @JsonName(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @JsonName(name = "maxResponsesReached") val maxResponsesReached: Boolean?,
    @JsonName(name = "maxResponses") val maxResponses: Int?,
    @JsonName(name = "hideIfResponsesReachMax") val hideIfResponsesReachMax: Boolean?,
    @JsonName(name = "messageIfResponsesReachMax") val messageIfResponsesReachMax: String?,
    @JsonName(name = "collection") val collection: List<DataCollectionDto>?,
    @JsonName(name = "audio") val audio: AudioDto?,
    @JsonName(name = "campaign") val campaign: String?,
    @JsonName(name = "identifierProcessed") val identifierProcessed: String?,
    @JsonName(name = "teamPage") val teamPage: PageConfigDto?,
    @JsonName(name = "playerPage") val playerPage: PageConfigDto?,
    @JsonName(name = "page") val page: PageConfigDto?,
    @JsonName(name = "competition") val competition: CompetitionDto?,
    @JsonName(name = "player") val player: PlayerDto?,
    @JsonName(name = "player2") val player2: PlayerDto?,
    @JsonName(name = "team") val team: TeamDto?,
    @JsonName(name = "team2") val team2: TeamDto?
)
