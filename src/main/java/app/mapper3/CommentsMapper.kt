/*
 * Converts a match commentary response into the domain model, row by row, leaving no null in the
 * result. Event types reuse toEventType and players reuse toLineupPlayer from the neighbouring
 * event and lineup mappers, and periods come from toPeriod. Every other missing value falls back
 * to an empty string, zero or a placeholder object.
 */
package app.mapper3

import app.carousel.matches.Period2
import app.football.model.Image
import app.mapping5.toPeriod
import app.mapper5.imageToModel
import comments.CommentsData
import comments.CommentsMatch
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import events2.EventsType
import torlatro.LineupPlayer
import player.PreferredFoot

fun CommentsMatchDto.toComments(): CommentsMatch {
    return CommentsMatch(
        total = this.total ?: 0,
        data = this.data?.map {
            CommentsData(
                id = it.id ?: "",
                type = it.type?.let { dto -> dto.toEventType() } ?: EventsType("", "", ""),
                period = it.period?.toPeriod() ?: Period2("", "", "", ""),
                relatedPlayer = it.relatedPlayer?.toLineupPlayer()
                    ?: it.relatedPlayer.let { player ->
                        LineupPlayer(
                            id = "",
                            playerMaster = "",
                            name = "",
                            nickname = "",
                            preferredFoot = PreferredFoot("", ""),
                            imageMainUrl = "",
                            slug = "",
                            image = player?.image?.let { dto -> dto.imageToModel() } ?: Image.sample(),
                            isClickable = false
                        )
                    },
                relatedPlayerSecondary = it.relatedPlayerSecondary?.toLineupPlayer()
                    ?: it.relatedPlayerSecondary.let { player ->
                        LineupPlayer(
                            id = "",
                            playerMaster = "",
                            name = "",
                            nickname = "",
                            preferredFoot = PreferredFoot("", ""),
                            imageMainUrl = "",
                            slug = "",
                            image = player?.image?.let { dto -> dto.imageToModel() } ?: Image.sample(),
                            isClickable = false
                        )
                    },
                minute = it.minute ?: 0,
                second = it.second ?: 0,
                time = it.time ?: "",
                content = it.content ?: ""
            )
        } ?: emptyList()
    )
}
