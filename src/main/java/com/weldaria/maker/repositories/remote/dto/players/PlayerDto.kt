package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import tq.k_2

/**
 * Every field is nullable, so a partial payload still yields an instance. stats is typed Any?, so
 * its shape is not fixed here. squads nests PlayerDto in itself, and playerName repeats id, name,
 * nickname, image and position.
 */
data class PlayerDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "player") val playerName: PlayerNameDto?,
    @k_2(name = "shirtNumber") val shirtNumber: Int?,
    @k_2(name = "position") val position: PositionDto?,
    @k_2(name = "role") val role: RoleDto?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "imageMainUrl") val imageMainUrl: String?,
    @k_2(name = "stats") val stats: Any?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "nickname") val nickname: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "teamShieldUrl") val teamShieldUrl: String?,
    @k_2(name = "nationality") val nationality: NationalityDto?,
    @k_2(name = "team") val team: TeamMatchDto?,
    @k_2(name = "isClickable") val isClickable: Boolean?,
    @k_2(name = "squads") val squads: List<PlayerDto>?,
    @k_2(name = "editions") val editions: List<EditionByCompetitionDto>?
)
