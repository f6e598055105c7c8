/*
 * Test factory for SeasonDto, each string equal to its property name, seen from Java in
 * SeasonDtoKt.
 */
@file:JvmName("SeasonDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

fun SeasonDtoMock() = SeasonDto(
    id = "id",
    name = "name"
)
