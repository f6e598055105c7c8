/*
 * Builds a fixed TeamGamesDto sample whose text fields repeat their own property names. JvmName
 * makes Java callers reach it through the class TeamGamesDtoKt.
 */
@file:JvmName("TeamGamesDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * ownTeam stays null and streakGame is empty.
 */
fun TeamGamesDtoMock() = TeamGamesDto(
    id = "id",
    teamMaster = "teamMaster",
    name = "name",
    shortName = "shortName",
    nickname = "nickname",
    displayName = "displayName",
    slug = "slug",
    image = ImageDto.getMock(),
    shield = "shield",
    streakGame = listOf(),
    ownTeam = null,
    webPageUrl = "webPageUrl",
    facebookUrl = "facebookUrl",
    twitterUrl = "twitterUrl",
    instagramUrl = "instagramUrl",
    colorAccent = ""
)
