/*
 * Maps a lineup response into home and away lists of LineupItem, each holding a LineupPlayer built
 * by toLineupPlayer. The commentary and event mappers call toLineupPlayer too, so changes to its
 * defaults reach their players as well.
 */
package app.mapper3

import app.football.model.Image
import app.football.model.Thumbnails
import app.mapper5.imageToModel
import app.mapping7.DtoMapper
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import torlatro.Lineup
import torlatro.LineupItem
import torlatro.LineupPlayer
import player.PreferredFoot

fun LineupDto.toLineup(): Lineup {
    return Lineup(
        homeTeam = this.homeTeam?.map { it.toLineupItem() } ?: emptyList(),
        awayTeam = this.awayTeam?.map { it.toLineupItem() } ?: emptyList(),
        playerDisplayType = this.playerDisplayType ?: ""
    )
}

fun LineupItemDto.toLineupItem(): LineupItem {
    return LineupItem(
        id = this.id ?: "",
        player = this.player?.toLineupPlayer() ?: LineupPlayer(
            id = "",
            playerMaster = "",
            name = "",
            nickname = "",
            preferredFoot = PreferredFoot("", ""),
            imageMainUrl = "",
            slug = "",
            image = Image("", "", "", "", Thumbnails("", "")),
            isClickable = false
        ),
        position = this.position ?: 0,
        shirtNumber = this.shirtNumber ?: 0,
        formationPlace = this.formationPlace ?: 0,
        starting = this.starting ?: false,
        captain = this.captain ?: false,
    )
}

fun LineupPlayerDto.toLineupPlayer(): LineupPlayer {
    return LineupPlayer(
        id = this.id ?: "",
        playerMaster = this.playerMaster ?: "",
        name = this.name ?: "",
        nickname = this.nickname ?: "",
        preferredFoot = this.preferredFoot?.run { DtoMapper.toPreferredFoot(this) } ?: PreferredFoot("", ""),
        imageMainUrl = this.imageMainUrl ?: "",
        slug = this.slug ?: "",
        image = this.image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
        isClickable = this.isClickable ?: false
    )
}
