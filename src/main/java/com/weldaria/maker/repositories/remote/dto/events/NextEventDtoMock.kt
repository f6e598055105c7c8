/*
 * Builds a fixed sample NextEventDto from the nested DTO mocks, exposed to Java as NextEventDtoKt.
 */
@file:JvmName("NextEventDtoKt")

package com.weldaria.maker.repositories.remote.dto.events

import com.weldaria.maker.repositories.remote.dto.players.VenueDtoMock
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDtoMock

/**
 * eventType is built inline with id "2", not taken from EventTypeDtoMock. Both teams come from the
 * same TeamGamesDtoMock call.
 */
fun NextEventDtoMock() = NextEventDto(id = "0", title = "Training", excerpt = "Excerpt", beginDate = "2022-05-13T16:48:00+02:00", endDate = "2022-05-13T16:48:00+02:00", place = "Lyon", eventType = EventTypeDto(id = "2", name = "Training", color = "#000000"), date = "2024-03-31", time = "2024-03-31T16:30:00Z", venue = VenueDtoMock(), venueName = "name", awayTeam = TeamGamesDtoMock(), homeTeam = TeamGamesDtoMock())
