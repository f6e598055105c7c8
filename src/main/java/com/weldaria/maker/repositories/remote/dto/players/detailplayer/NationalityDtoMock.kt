/*
 * Supplies a sample NationalityDto. Java callers reach it through the NationalityDtoKt class.
 */
@file:JvmName("NationalityDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

/**
 * Each field's value is simply its own name.
 */
fun NationalityDtoMock() = NationalityDto(
    id = "id",
    name = "name",
    code = "code"
)
