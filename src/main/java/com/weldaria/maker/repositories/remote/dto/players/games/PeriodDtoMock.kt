/*
 * Test factory for PeriodDto, which Java sees in class PeriodDtoKt.
 */
@file:JvmName("PeriodDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

fun PeriodDtoMock() = PeriodDto(
    id = "id",
    name = "name",
    shortName = "shortName",
    type = "type"
)
