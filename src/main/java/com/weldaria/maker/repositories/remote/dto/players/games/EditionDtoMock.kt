/*
 * Builds an EditionDto sample that Java reaches through the class EditionDtoKt.
 */
@file:JvmName("EditionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

fun EditionDtoMock() = EditionDto(
    id = "id",
    name = "name"
)
