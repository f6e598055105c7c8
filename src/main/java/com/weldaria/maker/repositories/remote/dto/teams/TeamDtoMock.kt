/*
 * JvmName makes this file's top-level functions compile into class TeamDtoKt, so Java code calls
 * TeamDtoKt.TeamDtoMock().
 */
@file:JvmName("TeamDtoKt")

package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDtoMock

/**
 * Arguments are positional, so adding or reordering TeamDto parameters shifts them. Here mainTeam
 * is null, venueAreaId and venueName are empty, ownTeam is true and isClickable is false.
 */
fun TeamDtoMock() = TeamDto(
    "id",
    "name",
    "shortName",
    "nickname",
    "displayname",
    "street",
    "postalcode",
    VenueDtoMock(),
    "2022-03-17T17:34:00Z",
    "shield",
    "shieldUrl",
    "slug",
    ImageDto.getMock(),
    "teamMaster",
    null,
    GenderDtoMock(),
    ImageDto.getMock(),
    emptyList(),
    emptyList(),
    "webPageUrl",
    "facebookUrl",
    "twitterUrl",
    "instagramUrl",
    "",
    "",
    "#333333",
    true,
    false,
    emptyList()
)
