/*
 * Builds a PreferredFootDto whose fields hold their own names as values, and JvmName makes
 * PreferredFootDtoKt the facade class Java callers use.
 */
@file:JvmName("PreferredFootDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

fun PreferredFootDtoMock(): PreferredFootDto = PreferredFootDto("id", "name")
