/*
 * Builds a fixed PredictionsDto sample from other sample builders. JvmName puts this top-level
 * function in a JVM class named PredictionsDtoKt, so Java code calls it as
 * PredictionsDtoKt.PredictionsDtoMock().
 */
@file:JvmName("PredictionsDtoKt")

package com.weldaria.maker.repositories.remote.dto.predictions

import com.weldaria.maker.repositories.remote.dto.config.PredictionsSponsorsDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDtoMock

/**
 * The sponsor is built with three nulls, and every title and subtitle field is an empty string.
 */
fun PredictionsDtoMock(): PredictionsDto =
    PredictionsDto(
        id = "id",
        prediction = "prediction",
        restrictedToRegisteredUsers = false,
        termsAndConditions = "termsAndConditions",
        game = GamesItemDtoMock(),
        homeScore = 1,
        awayScore = 2,
        reward = RewardDtoMock(),
        result = "hit",
        sponsor = PredictionsSponsorsDto(null, null, null),
        incentiveTitle = "",
        incentiveSubtitle = "",
        unregisteredTitle = "",
        unregisteredSubtitle = ""
    )
