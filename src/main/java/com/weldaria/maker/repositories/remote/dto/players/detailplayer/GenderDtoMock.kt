/*
 * Builds fixed sample GenderDto values. Java callers reach it through the GenderDtoKt class.
 */
@file:JvmName("GenderDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

/**
 * Each call returns a new instance with the same values.
 */
fun GenderDtoMock() = GenderDto(
    id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    name = "Male",
    type = "male",
)
