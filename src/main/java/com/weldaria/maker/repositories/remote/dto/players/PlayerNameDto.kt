package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import tq.k_2

/**
 * All fields are nullable. image and position are also held on PlayerDto, so they can appear at
 * either level.
 */
data class PlayerNameDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "nickname") val nickname: String?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "position") val position: PositionDto?,
    @k_2(name = "playerMaster") val playerMaster: String?,
    @k_2(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @k_2(name = "slug") val slug: String?
)
