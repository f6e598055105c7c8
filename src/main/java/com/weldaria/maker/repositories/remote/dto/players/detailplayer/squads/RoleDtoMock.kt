/*
 * Returns a RoleDto filled with strings equal to each field's name, compiled into the class
 * RoleDtoKt.
 */
@file:JvmName("RoleDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

fun RoleDtoMock(): RoleDto = RoleDto("id", "name", "type")
