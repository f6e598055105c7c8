package app.mapping5

import app.carousel.matches.Edition
import app.carousel.matches.Season
import app.carousel.params.CompetitionSkeleton
import app.carousel.params.Round
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.RoundDto

/**
 * Maps an edition's skeleton and its rounds. Missing strings and lists become empty, a missing
 * gameweek becomes the blank one and a missing competition maps like one with no fields.
 */
object RoundMapper {

    fun toRound(dto: RoundDto): Round = Round(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        type = dto.type.orEmpty(),
        groups = dto.groups?.toGroups() ?: emptyList(),
        gameweeks = dto.gameweeks?.map { it.toGameweek() } ?: emptyList(),
        currentGameweek = (dto.currentGameweek ?: GameweekDto.emptyMock).toGameweek()
    )

    fun toCompetitionSkeleton(dto: CompetitionSkeletonDto): CompetitionSkeleton = CompetitionSkeleton(
        season = dto.season?.toSeason() ?: Season("", ""),
        edition = dto.edition?.toEdition() ?: Edition("", ""),
        competition = (dto.competition ?: CompetitionDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)).toCompetition(),
        rounds = dto.rounds?.map { toRound(it) } ?: emptyList(),
        currentGameweek = (dto.currentGameweek ?: GameweekDto.emptyMock).toGameweek()
    )
}
