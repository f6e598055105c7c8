/*
 * Turns a match events response into EventsMatch, mapping each row through toEvent so that every
 * nullable field gets a default. toEventType serves both the event type and the qualification type
 * here, and the commentary mapper uses it too. toLineupPlayer comes from the lineup mapper.
 */
package app.mapper3

import app.carousel.matches.Period2
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapping5.toPeriod
import app.mapper5.imageToModel
import app.match.TeamMatch
import com.weldaria.maker.repositories.remote.dto.players.events.EventsDataDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsTypeDto
import events2.EventsData
import events2.EventsMatch
import events2.EventsType
import torlatro.LineupPlayer
import player.PreferredFoot

fun EventsMatchDto.toEvents(): EventsMatch =
    EventsMatch(
        total = this.total ?: 0,
        data = this.data?.map { it.toEvent() } ?: emptyList()
    )

fun EventsDataDto.toEvent(): EventsData {
    return EventsData(
        id = this.id ?: "",
        type = this.type?.let { dto -> dto.toEventType() } ?: EventsType("", "", ""),
        qualificationType = this.qualificationType?.let { dto -> dto.toEventType() } ?: EventsType("", "", ""),
        team = this.team?.let { toTeamMatch(it) } ?: TeamMatch(
            "", "", "", "", "", "", "",
            Image("", "", "", "", Thumbnails("", "")),
            "", "", emptyList(), false, "", "", "", "", "", false
        ),
        relatedPlayer = this.relatedPlayer?.toLineupPlayer()
            ?: LineupPlayer(
                id = this.player?.id ?: "",
                playerMaster = "",
                name = this.player?.name ?: "",
                nickname = this.player?.nickname ?: "",
                preferredFoot = PreferredFoot("", ""),
                imageMainUrl = "",
                slug = "",
                image = this.relatedPlayer?.image?.imageToModel() ?: app.football.model.Image.sample(),
                isClickable = false
            ),
        period = this.period?.let { dto -> dto.toPeriod() } ?: Period2("", "", "", ""),
        minute = this.minute ?: 0,
        second = this.second ?: 0
    )
}

fun EventsTypeDto.toEventType(): EventsType {
    return EventsType(
        id = this.id ?: "",
        name = this.name ?: "",
        type = this.type ?: ""
    )
}
