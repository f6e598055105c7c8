/*
 * Moshi maps a match prediction here, pairing the game and predicted scores with its reward,
 * result, sponsor and display texts for registered and unregistered users.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.weldaria.maker.repositories.remote.dto.config.PredictionsSponsorsDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.squareup.moshi.Json

/**
 * Every field is nullable, so callers must handle absent values; the JSON key sponsors binds to
 * the singular property sponsor.
 */
data class PredictionsDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "prediction")
    val prediction: String?,
    @Json(name = "restrictedToRegisteredUsers")
    val restrictedToRegisteredUsers: Boolean?,
    @Json(name = "termsAndConditions")
    val termsAndConditions: String?,
    @Json(name = "game")
    val game: GamesItemDto?,
    @Json(name = "homeScore")
    val homeScore: Int?,
    @Json(name = "awayScore")
    val awayScore: Int?,
    @Json(name = "reward")
    val reward: RewardDto?,
    @Json(name = "result")
    val result: String?,
    @Json(name = "sponsors")
    val sponsor: PredictionsSponsorsDto?,
    @Json(name = "incentiveTitle")
    val incentiveTitle: String?,
    @Json(name = "incentiveSubtitle")
    val incentiveSubtitle: String?,
    @Json(name = "unregisteredTitle")
    val unregisteredTitle: String?,
    @Json(name = "unregisteredSubtitle")
    val unregisteredSubtitle: String?
)
