/*
 * Builds one consistent sample classification row from the other mocks, under the facade name
 * ClassificationItemDtoKt.
 */
@file:JvmName("ClassificationItemDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDtoMock

/**
 * Positional arguments follow the constructor order; played 38 = 14 won + 13 drawn + 11 lost,
 * points 55 = 14×3 + 13, and goal difference -13 = 43 − 56.
 */
fun ClassificationItemDtoMock() = ClassificationItemDto(
    "354c48b0-712d-4c1b-abb3-73623203d5c4",
    GameweekDto.mock,
    GroupDto.mock,
    QualifyDtoMock(),
    QualifyDtoMock(),
    CaptionDtoMock(),
    TeamGamesDtoMock(),
    38,
    55f,
    14,
    13,
    11,
    43,
    56,
    -13,
    8,
    6
)
