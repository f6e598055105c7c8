/*
 * Supplies a fixed PlayerNameDto, which PlayerDtoMock nests as playerName; JvmName places the
 * function in Java class PlayerNameDtoKt.
 */
@file:JvmName("PlayerNameDtoKt")

package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDtoMock

fun PlayerNameDtoMock(): PlayerNameDto {
    // Strings echo their property names, while the nested image, position and preferred foot come
    // from their own mocks.
    return PlayerNameDto(
        id = "id",
        name = "name",
        nickname = "nickname",
        image = ImageDto.getMock(),
        position = PositionDtoMock(),
        playerMaster = "playerMaster",
        preferredFoot = PreferredFootDtoMock(),
        slug = "slug"
    )
}
