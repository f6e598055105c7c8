/*
 * Builds a fixed PlayerDto with every field filled in. The JvmName annotation makes Java callers
 * find this top-level function in class PlayerDtoKt.
 */
@file:JvmName("PlayerDtoKt")

package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDtoMock
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

fun PlayerDtoMock(): PlayerDto {
    // Each string field holds its own property name, shirtNumber is 0, isClickable is false and
    // both lists are empty. Nested objects come from their own mock factories, so no field is
    // null.
    return PlayerDto(
        id = "id",
        playerName = PlayerNameDtoMock(),
        shirtNumber = 0,
        position = PositionDtoMock(),
        role = RoleDtoMock(),
        image = ImageDto.getMock(),
        imageMainUrl = "imageMainUrl",
        stats = "stats",
        name = "name",
        nickname = "nickname",
        slug = "slug",
        teamShieldUrl = "teamShieldUrl",
        nationality = NationalityDtoMock(),
        team = TeamMatchDto.getTeamMatchDtoMock(),
        isClickable = false,
        squads = emptyList(),
        editions = emptyList()
    )
}
