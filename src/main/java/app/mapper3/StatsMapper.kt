/*
 * Maps match stats DTOs into StatsMatch models, converting each home and away entry with
 * toStatsItem and filling missing values with empty lists, empty strings or a non-clickable
 * placeholder player.
 */
package app.mapper3

import app.football.model.Image
import app.mapper5.imageToModel
import app.stats.model.StatsItemMatch
import app.stats.model.StatsMatch
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsItemMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import torlatro.LineupPlayer
import player.PreferredFoot

/**
 * Each side is mapped on its own, so a missing side becomes an empty list while the other keeps
 * its entries.
 */
internal fun StatsMatchDto.toStatsMatch() = StatsMatch(
    homeTeam = homeTeam?.map { it.toStatsItem() } ?: emptyList(),
    awayTeam = awayTeam?.map { it.toStatsItem() } ?: emptyList()
)

/**
 * Stats stay an untyped Any, with a bare Any() when absent.
 */
fun StatsItemMatchDto.toStatsItem() = StatsItemMatch(
    id = id ?: "",
    player = player?.toLineupPlayer() ?: LineupPlayer(
        id = "",
        playerMaster = "",
        name = "",
        nickname = "",
        preferredFoot = PreferredFoot(
            id = "",
            name = ""
        ),
        imageMainUrl = "",
        slug = "",
        image = player?.image?.imageToModel() ?: Image.ImageSample.sample(),
        isClickable = false
    ),
    stats = stats ?: Any()
)
