/*
 * Builds a fixed GamesItemDto for tests, filling each nested object from its own mock factory. The
 * JvmName line makes Java callers reach it through class GamesItemDtoKt.
 */
@file:JvmName("GamesItemDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.players.VenueDtoMock
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/**
 * Strings echo their property names. Away leads 2 to 1, ticketing is null and both venue area
 * fields are empty strings.
 */
fun GamesItemDtoMock(): GamesItemDto = GamesItemDto(
    id = "id",
    name = "name",
    shortName = "shortName",
    slug = "slug",
    season = SeasonDtoMock(),
    competition = CompetitionDtoMock(),
    edition = EditionDtoMock(),
    group = GroupDto.mock,
    gameweek = GameweekDto.mock,
    venue = VenueDtoMock(),
    homeTeam = TeamGamesDtoMock(),
    awayTeam = TeamGamesDtoMock(),
    homeScore = 1,
    awayScore = 2,
    period = PeriodDtoMock(),
    enabledLayout = true,
    date = "date",
    time = "time",
    ticketing = null,
    venueAreaId = "",
    venueName = ""
)
